/*
 * Adds a fixed amount to either the strength or the duration modifier of a brew's effect
 * modifiers, and stops adding once the value reaches a ceiling. The power flag on the serializer
 * selects the modifier through a companion accessor. The same flag marks the first or second
 * name-part slot. Increase and limit travel as two varints in a fixed order.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.BrewNamePartModifier
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.UpgradableModifier

class UpgradeBrewAction(key: ItemKey, serializer: BrewActionSerializer<*>, power: Boolean, val increase: Int, val limit: Int, cost: Int, private val upgradable: (ModifiersEffect) -> UpgradableModifier) : BrewAction(key, serializer, BrewNamePartModifier(if (power) 1 else 0, if (power) 0 else 1, false, 0, 0), cost, false, false, null) {
    override fun augmentEffectModifiers(effectModifiers: ModifiersEffect) {
        val modifier = upgradable(effectModifiers)

        // The limit is checked before adding, so the value can end above it: at value 2, limit 3
        // and increase 2 the result is 4, and at value 3 nothing is added.
        if (modifier.value < limit) {
            modifier.increase(increase)
        }
    }

    class Serializer(private val power: Boolean) : BrewActionSerializer<UpgradeBrewAction> {
        /**
         * JSON "increment" becomes increase and "ceiling" becomes limit.
         */
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject) = UpgradeBrewAction(key, this, power, json["increment"].asInt, json["ceiling"].asInt, powerCost, if (power) STRENGTH_UPGRADABLE else DURATION_UPGRADABLE)

        /**
         * Read order, increase then limit, must match the write order below.
         */
        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) = UpgradeBrewAction(key, this, power, buffer.readVarInt(), buffer.readVarInt(), powerCost, if (power) STRENGTH_UPGRADABLE else DURATION_UPGRADABLE)

        override fun write(buffer: PacketBuffer, action: UpgradeBrewAction) {
            buffer.writeVarInt(action.increase)
            buffer.writeVarInt(action.limit)
        }

        companion object {
            private val STRENGTH_UPGRADABLE: (ModifiersEffect) -> UpgradableModifier = ModifiersEffect::strength
            private val DURATION_UPGRADABLE: (ModifiersEffect) -> UpgradableModifier = ModifiersEffect::duration
        }
    }
}
