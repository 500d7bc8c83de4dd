/*
 * Loot condition that rolls against one of two chances, picking between them by whether an
 * optional nested condition passes. Its Serializer stores the nested condition under "term" and
 * both chances as floats, and reads them back into the same constructor.
 */
package net.syvatro.witchery.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition

class ConditionalChanceCondition(private val condition: LootCondition?,
                                 private val modifiedChance: Float,
                                 private val normalChance: Float) : LootCondition {

    override fun func_186618_a(rand: Random, context: LootContext): Boolean {
        // A null or failing term falls back to normalChance. A passing term uses modifiedChance,
        // or certainty when the looting modifier is above zero.
        val chance =
                if (condition?.func_186618_a(rand, context) == true)
                    if (context.lootingModifier > 0) 1F else modifiedChance
                else normalChance

        // nextFloat is in [0, 1), so a chance of 1 always passes and 0 never does; with 0.25,
        // about one roll in four succeeds.
        return rand.nextFloat() < chance
    }

    object Serializer : LootCondition.Serializer<ConditionalChanceCondition>(ResourceLocation("witchery", "conditional_chance"), ConditionalChanceCondition::class.java) {
        override fun func_186605_a(json: JsonObject, value: ConditionalChanceCondition, context: JsonSerializationContext) {
            json.add("term", context.serialize(value.condition))
            json.addProperty("modified_chance", value.modifiedChance)
            json.addProperty("normal_chance", value.normalChance)
        }

        /**
         * The null default lets "term" be left out, which gives a condition that always uses
         * normal_chance.
         */
        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext) =
                ConditionalChanceCondition(JsonUtils.func_188177_a<LootCondition>(json, "term", null, context, LootCondition::class.java),
                        JsonUtils.func_151217_k(json, "modified_chance"),
                        JsonUtils.func_151217_k(json, "normal_chance"))
    }
}
