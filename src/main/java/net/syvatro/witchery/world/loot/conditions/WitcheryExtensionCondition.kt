/*
 * Loot condition that applies a Witchery extension predicate to the entity the loot context gives
 * for a chosen target, registered as witchery:extension. The Serializer stores the target under
 * "entity" and the predicate under "predicate", and the deserializer reads the same two keys.
 */
package net.syvatro.witchery.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import net.minecraft.entity.Entity
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.syvatro.witchery.extensions.WitcheryExtensionPredicate

class WitcheryExtensionCondition(private val target: LootContext.EntityTarget, private val predicate: WitcheryExtensionPredicate<*>) : LootCondition {

    /**
     * The predicate's type argument is not checked at runtime, so the predicate is tested directly
     * against whatever entity the target yields.
     */
    override fun func_186618_a(rand: Random, context: LootContext) =
            (predicate as WitcheryExtensionPredicate<Entity>).test(context.func_186494_a(target))

    object Serializer : LootCondition.Serializer<WitcheryExtensionCondition>(ResourceLocation("witchery", "extension"), WitcheryExtensionCondition::class.java) {
        override fun func_186605_a(json: JsonObject, value: WitcheryExtensionCondition, context: JsonSerializationContext) {
            json.add("entity", context.serialize(value.target))
            // The predicate serializes itself, and WitcheryExtensionPredicate.deserialize must be
            // able to read that output on load.
            json.add("predicate", value.predicate.serialize())
        }

        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext) =
                WitcheryExtensionCondition(JsonUtils.func_188174_a(json, "entity", context, LootContext.EntityTarget::class.java),
                        WitcheryExtensionPredicate.deserialize(json.getAsJsonObject("predicate")))
    }
}
