package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ItemKey.Companion.readItemKey
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * Reads one type of brew action from its JSON file or from a packet; the item key and power cost
 * are read by the caller and passed in.
 */
interface BrewActionSerializer<T : BrewAction> {
    fun read(key: ItemKey, powerCost: Int, json: JsonObject): T

    fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer): T

    /**
     * Writes only what the type itself needs; the item key and power cost go before it.
     */
    fun write(buffer: PacketBuffer, action: T)

    /**
     * Reads the item key and power cost, then the type's own fields.
     */
    fun read(buffer: PacketBuffer): T = read(buffer.readItemKey(), buffer.readVarInt(), buffer)

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, BrewActionSerializer<*>>()
    }
}
