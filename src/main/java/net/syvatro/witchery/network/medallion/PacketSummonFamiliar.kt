/*
 * Sends a summon or dismiss request for the player's familiar, with an optional new name applied
 * to its entity afterwards.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.entity.familiar.boundFamiliar
import net.syvatro.witchery.entity.familiar.summonFamiliar
class PacketSummonFamiliar(hand: EnumHand, name: String?, private var summon: Boolean) : PacketFamiliarCheat(hand, name) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        buffer.writeBoolean(summon)
    }

    override fun affectPlayer(player: EntityPlayer) {
        if (summon) {
            // Summons at the player's position, and the name is only applied when summonFamiliar
            // returns a result.
            summonFamiliar(player, player.field_70165_t, player.field_70163_u, player.field_70161_v)?.also {
                it.entity.func_96094_a(name ?: it.entity.func_95999_t())
            }
        } else {
            player.boundFamiliar?.let {
                // Dismisses the bound familiar first, then renames its entity, keeping its current
                // name when none was sent.
                it.dismiss()

                it.entity.func_96094_a(name ?: it.entity.func_95999_t())
            }
        }
    }

    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), readName(buffer), buffer.readBoolean())
}
