/*
 * Passes a prepared symbol spell, as the effect's registry id plus its level, and on apply records
 * both in the player's entity data.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.infusion.symbol.StrokeSet
import net.syvatro.witchery.infusion.symbol.SymbolEffect

class PacketSpellPrepared : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }


    private var effect: SymbolEffect? = null
    private var level = 0

    override fun read(buffer: PacketBuffer) {
        effect = SymbolEffect.REGISTRY.getValue(buffer.readVarInt())
        level = buffer.readVarInt()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(SymbolEffect.REGISTRY.getId(effect))
        buffer.writeVarInt(level)
    }

    override fun apply(player: EntityPlayer) {
        // The effect name is written only when its registry key is found, while the level below is
        // always written, so an unknown effect still overwrites the stored level.
        SymbolEffect.REGISTRY.getKey(effect)?.run {
            player.entityData.setString("WitcherySpellEffect", this.toString())
        }
        player.entityData.setInteger("WitcherySpellEffectEnhanced", level)
    }

    constructor()

    constructor(effect: StrokeSet) : this() {
        level = effect.level
        this.effect = effect.result
    }
}
