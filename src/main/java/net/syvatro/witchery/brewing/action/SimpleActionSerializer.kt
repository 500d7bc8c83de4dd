/*
 * Both reads ignore the JSON or buffer and build the action from the factory, passing this
 * serializer in.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.ItemKey

/**
 * For actions that need nothing beyond their item and power cost.
 */
class SimpleActionSerializer<T : BrewAction>(private val factory: (ItemKey, BrewActionSerializer<*>, Int) -> T) : BrewActionSerializer<T> {
    override fun read(key: ItemKey, powerCost: Int, json: JsonObject) = factory(key, this, powerCost)

    override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) = factory(key, this, powerCost)

    /**
     * Writes nothing, so reading a packet consumes no bytes after the key and cost.
     */
    override fun write(buffer: PacketBuffer, action: T) {}
}
