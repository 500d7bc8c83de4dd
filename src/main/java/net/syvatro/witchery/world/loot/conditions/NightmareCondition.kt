/*
 * Loot condition that passes when the current nightmare state matches the configured flag,
 * registered as witchery:nightmare. Its Serializer writes and reads that single flag.
 */
package net.syvatro.witchery.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.util.nightmareLevel
class NightmareCondition(private val nightmare: Boolean) : LootCondition {
    override fun func_186618_a(rand: Random, context: LootContext): Boolean {
        // Outside the spirit world, nightmare counts as off, so a false flag passes in every other
        // dimension.
        val actual = if (WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(context.world))
            // Any level past the first enum constant counts as nightmare.
            context.world.nightmareLevel.ordinal > 0
        else false

        return actual == nightmare
    }

    object Serializer :
        LootCondition.Serializer<NightmareCondition>(
            ResourceLocation("witchery", "nightmare"),
            NightmareCondition::class.java
        ) {
        override fun func_186605_a(json: JsonObject, value: NightmareCondition, context: JsonSerializationContext) {
            json.addProperty("nightmare", value.nightmare)
        }

        /**
         * The key is required: if it is missing there is nothing to call asBoolean on, and reading
         * fails.
         */
        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext) =
            NightmareCondition(json["nightmare"].asBoolean)
    }
}
