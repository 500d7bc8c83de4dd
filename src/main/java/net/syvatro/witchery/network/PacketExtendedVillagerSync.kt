/*
 * Sends a villager's blood and sleeping state, keyed by entity id. The VillagerExtendedData
 * constructor captures the values, and write sends the id, the blood and the flag in that order.
 * Apply looks the id up in the player's world and updates that villager's extension.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.extensions.VillagerExtendedData
import net.syvatro.witchery.init.WitcheryDataExtensions

class PacketExtendedVillagerSync : WitcheryNetworkPacket {
    private val entityId: Int
    private val blood: Int

    private val sleeping: Boolean

    override fun write(buffer: PacketBuffer) {
        buffer.func_150787_b(entityId)
        buffer.func_150787_b(blood)
        buffer.writeBoolean(sleeping)
    }

    override fun apply(player: EntityPlayer) {
        val entityVillager = player.field_70170_p.func_73045_a(entityId)
        // If the id resolves to no entity or to something other than a villager, the packet does
        // nothing.
        if (entityVillager is EntityVillager) {
            val villagerEx = WitcheryDataExtensions.VILLAGER.get(entityVillager)
            villagerEx.blood = blood
            villagerEx.isSleeping = sleeping
        }
    }

    constructor(villagerEx: VillagerExtendedData) {
        entityId = villagerEx.entity.func_145782_y()
        blood = villagerEx.blood
        sleeping = villagerEx.isSleeping
    }

    constructor(buffer: PacketBuffer) {
        entityId = buffer.func_150792_a()
        blood = buffer.func_150792_a()
        sleeping = buffer.readBoolean()
    }
}
