/*
 * Transfers the symbol effects, keyed by stroke pattern, from server to client and passes them to
 * SymbolEffectManager. For each entry, write sends the effect's registry id, its level, a boolean
 * and the stroke bytes. read rebuilds a StrokeSet from these four values and keys it by its own
 * strokes.
 */
package net.syvatro.witchery.network.resources

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.infusion.symbol.StrokeArray
import net.syvatro.witchery.infusion.symbol.StrokeSet
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.SymbolEffectManager

class PacketUpdateSymbolEffects : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    private lateinit var effects: Map<StrokeArray, StrokeSet>

    constructor()

    constructor(effects: Map<StrokeArray, StrokeSet>) {
        this.effects = effects
    }

    override fun read(buffer: PacketBuffer) {
        effects = mutableMapOf<StrokeArray, StrokeSet>().apply {
            repeat(buffer.readVarInt()) {
                // The !! throws when no symbol effect is registered under the id that was read.
                val result = SymbolEffect.REGISTRY.getValue(buffer.readVarInt())!!
                val level = buffer.readVarInt()
                val lostWandEffect = buffer.readBoolean()
                val set = StrokeSet(result, level, StrokeArray(buffer.readByteArray()), lostWandEffect)
                // The map key is taken from the rebuilt set's strokes, because write never sends
                // the key itself.
                put(set.strokes, set)
            }
        }
    }
    
    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(effects.size)
        // Only the value is encoded; read gets the key back from the stroke bytes.
        effects.forEach { (_, strokeSet) ->
            val effect = strokeSet.result
            val level = strokeSet.level
            buffer.writeVarInt(SymbolEffect.REGISTRY.getId(effect))
            buffer.writeVarInt(level)
            // This boolean becomes the fourth StrokeSet constructor argument on the receiving
            // side.
            buffer.writeBoolean(strokeSet.isDefault)
            buffer.writeByteArray(strokeSet.strokes.array)
        }
    }

    override fun apply(player: EntityPlayer) {
        SymbolEffectManager.updateEffects(effects)
    }
}
