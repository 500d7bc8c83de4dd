/*
 * Carries one player's humanBlood value, keyed by entity id, and copies it onto that player in the
 * receiver's world.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.util.extension

class PacketPartialExtendedPlayerSync : WitcheryNetworkPacket {
    private val entityId: Int
    private val blood: Int

    constructor(playerEx: PlayerExtendedData, player: EntityPlayer) {
        entityId = player.entityId
        blood = playerEx.humanBlood
    }

    constructor(buffer: PacketBuffer) {
        entityId = buffer.readVarInt()
        blood = buffer.readVarInt()
    }

    /**
     * Both values are written as varints, in the same order the buffer constructor reads them.
     */
    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(entityId)
        buffer.writeVarInt(blood)
    }

    override fun apply(player: EntityPlayer) {
        val entity = player.world.getEntityByID(entityId)
        // An id that is missing, or that belongs to an entity that is not a player, is ignored.
        if (entity is EntityPlayer) {
            entity.extension.humanBlood = blood
        }
    }
}
