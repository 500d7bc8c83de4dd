/*
 * Raises one ModifiersImpact counter by one while a splash potion is prepared, and stops once that
 * counter reaches the limit. The serializer's extent flag chooses the counter through a companion
 * accessor, either extent or lifetime. The same flag also picks which of the last two name-part
 * slots gets 1. Only the limit goes over the network, so the reading side's serializer must carry
 * the same flag as the writing side.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject

import java.util.concurrent.atomic.AtomicInteger

import net.minecraft.network.PacketBuffer
import net.minecraft.world.World
import net.syvatro.witchery.brewing.BrewNamePartModifier
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersImpact

/**
 * The extent flag picks which ModifiersImpact counter this action raises: extent when true,
 * lifetime when false.
 */
class IncrementBrewAction(key: ItemKey, serializer: BrewActionSerializer<*>, extent: Boolean, val limit: Int, cost: Int, private val integer: (ModifiersImpact) -> AtomicInteger) : BrewAction(key, serializer, BrewNamePartModifier(0, 0, false, if (extent) 1 else 0, if (extent) 0 else 1), cost, false, !extent) {
    override fun prepareSplashPotion(world: World, actionList: BrewActionList, impactModifiers: ModifiersImpact) {
        val value = integer(impactModifiers)

        // The counter is checked and then incremented, so it never passes limit through this call;
        // with limit 3, a counter at 2 becomes 3 and a counter at 3 stays 3.
        if (value.get() < limit) {
            value.incrementAndGet()
        }
    }

    /**
     * One serializer instance is bound to one counter kind, so extent and lifetime actions need
     * separate serializer instances.
     */
    class Serializer(private val extent: Boolean) : BrewActionSerializer<IncrementBrewAction> {
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject) = IncrementBrewAction(key, this, extent, json["limit"].asInt, powerCost, if (extent) EXTENT_UPGRADABLE else LINGER_UPGRADABLE)

        /**
         * Reads only the limit varint, which matches write below; powerCost and key come from the
         * caller.
         */
        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) = IncrementBrewAction(key, this, extent, buffer.readVarInt(), powerCost, if (extent) EXTENT_UPGRADABLE else LINGER_UPGRADABLE)

        override fun write(buffer: PacketBuffer, action: IncrementBrewAction) {
            buffer.writeVarInt(action.limit)
        }

        companion object {
            /**
             * Function references chosen once, so every action built by one serializer shares the
             * same accessor.
             */
            private val EXTENT_UPGRADABLE: (ModifiersImpact) -> AtomicInteger = ModifiersImpact::extent
            private val LINGER_UPGRADABLE: (ModifiersImpact) -> AtomicInteger = ModifiersImpact::lifetime
        }
    }
}
