package net.syvatro.witchery.brewing.action.effect

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * Reads one kind of brew effect from the "effect" fields of an effect action's JSON, or from a
 * packet.
 */
interface BrewEffectSerializer<T : BrewEffect> {
    fun read(json: JsonObject): T

    fun read(buffer: PacketBuffer): T

    fun write(buffer: PacketBuffer, effect: T)

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, BrewEffectSerializer<*>>()
    }
}
