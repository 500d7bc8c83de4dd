/*
 * Adjusts drink speed by a fixed amount read from JSON "speed" or a varint. Brewing code picks it
 * up through getDrinkSpeedModifiers, and it has no name-part modifier.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.ItemKey

class QuaffingSpeedBrewAction(key: ItemKey, serializer: BrewActionSerializer<*>, val speed: Int, cost: Int) : BrewAction(key, serializer, null, cost), NamedModifier {
    override val name = "faster_quaffing"

    /**
     * The result is an offset from 8: speed 8 gives 0, speed 10 gives 2, and speed 5 gives -3.
     */
    override fun getDrinkSpeedModifiers() = speed - 8

    object Serializer : BrewActionSerializer<QuaffingSpeedBrewAction> {
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject) = QuaffingSpeedBrewAction(key, this, json["speed"].asInt, powerCost)

        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) = QuaffingSpeedBrewAction(key, this, buffer.readVarInt(), powerCost)

        override fun write(buffer: PacketBuffer, action: QuaffingSpeedBrewAction) {
            buffer.writeVarInt(action.speed)
        }
    }
}
