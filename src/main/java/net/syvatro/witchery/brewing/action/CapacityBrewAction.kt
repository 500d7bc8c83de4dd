/*
 * Defines a brew action that raises effect levels by a fixed increment, capped at a ceiling, and
 * can also turn off the brew's power ceiling. The nested serializer builds the action from JSON or
 * a packet buffer and writes it back to a buffer. Buffer reads must follow the order used by
 * write.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.BrewNamePartModifier
import net.syvatro.witchery.brewing.EffectLevelCounter
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersEffect

class CapacityBrewAction(key: ItemKey, serializer: BrewActionSerializer<*>, val increment: Int, val ceiling: Int, cost: Int, private val removeCeiling: Boolean = false) :
        BrewAction(key, serializer, if (removeCeiling) BrewNamePartModifier(ceilingDecreased = true) else null, cost) {

    override fun augmentEffectLevels(levelCounter: EffectLevelCounter): Boolean {
        levelCounter.increaseLevel(increment, ceiling)
        // Always reports that it changed the levels.
        return true
    }

    override fun augmentEffectModifiers(effectModifiers: ModifiersEffect) {
        if (removeCeiling) {
            effectModifiers.powerCeilingDisabled = true
        }
    }

    object Serializer: BrewActionSerializer<CapacityBrewAction> {

        /**
         * The remove_ceiling flag is optional in the JSON and defaults to false when absent.
         */
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject) = CapacityBrewAction(key, this, json["increment"].asInt, json["ceiling"].asInt, powerCost, json["remove_ceiling"]?.asBoolean
                ?: false)

        /**
         * Arguments are evaluated left to right, so the first value read becomes increment and the
         * second becomes ceiling, matching write.
         */
        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) = CapacityBrewAction(key, this, buffer.func_150792_a(), buffer.func_150792_a(), powerCost, buffer.readBoolean())

        override fun write(buffer: PacketBuffer, action: CapacityBrewAction) {
            buffer.func_150787_b(action.increment)
            buffer.func_150787_b(action.ceiling)
            buffer.writeBoolean(action.removeCeiling)
        }
    }
}
