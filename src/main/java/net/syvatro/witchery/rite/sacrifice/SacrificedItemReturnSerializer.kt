package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * Reads an item return from a rite's JSON ("returns": {"type": ...}) and moves it over the wire.
 */
interface SacrificedItemReturnSerializer<T : SacrificedItemReturn> {
    fun read(json: JsonObject): T

    fun read(buffer: PacketBuffer): T

    fun write(buffer: PacketBuffer, value: T)

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, SacrificedItemReturnSerializer<*>>(2)
    }
}
