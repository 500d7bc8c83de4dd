/*
 * Base for creative-medallion packets: it carries the hand holding the medallion, and apply calls
 * affectPlayer only while that hand holds CREATIVE_MEDALLION.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.network.WitcheryNetworkPacket

abstract class PacketMedallionAction(private val hand: EnumHand) : WitcheryNetworkPacket {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        // The hand is written after the parent data, so every subclass constructor reads it before
        // its own fields.
        buffer.func_179249_a(hand)
    }

    abstract fun affectPlayer(player: EntityPlayer)

    override fun apply(player: EntityPlayer) {
        if (player.func_184586_b(hand).func_77973_b() == WitcheryGeneralItems.CREATIVE_MEDALLION) {
            affectPlayer(player)
        }
    }
}
