/*
 * Sends a new familiar colour with an optional name and applies both to the player.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumDyeColor
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.entity.familiar.boundFamiliar
import net.syvatro.witchery.util.extension
class PacketColorFamiliar(hand: EnumHand, name: String?, private var color: EnumDyeColor) : PacketFamiliarCheat(hand, name) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        buffer.func_150787_b(color.func_176765_a())
    }

    override fun affectPlayer(player: EntityPlayer) {
        // The colour is stored on the familiar record even when no bound familiar is present.
        player.extension.familiar?.color = color

        player.boundFamiliar?.let {
            it.entity?.let {
                // When no name was sent, the entity's current name is set again, so it stays
                // unchanged.
                it.func_96094_a(name ?: it.func_95999_t())
            }
        }
    }

    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), readName(buffer), EnumDyeColor.func_176764_b(buffer.func_150792_a()))
}
