package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * Moves a rite effect that carries one over the wire, so the rites sent to clients keep it.
 */
interface RiteEffectSerializer<T : RiteEffect> {
    fun read(json: JsonObject): T

    fun read(buffer: PacketBuffer): T

    fun write(buffer: PacketBuffer, riteEffect: T)

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, RiteEffectSerializer<*>>(4)
    }
}
