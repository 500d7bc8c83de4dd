/*
 * Entity property for loot tables that passes when the entity matches an NBT predicate, registered
 * as witchery:nbt.
 */
package net.syvatro.witchery.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.properties.EntityProperty

class NBTEntityProperty(private val nbt: NBTPredicate): EntityProperty {
    /**
     * The random source is ignored, so the result depends only on the entity.
     */
    override fun func_186657_a(random: Random, entityIn: Entity) = nbt.func_193475_a(entityIn)

    class Serializer :
        EntityProperty.Serializer<NBTEntityProperty>(
            ResourceLocation("witchery", "nbt"),
            NBTEntityProperty::class.java
        ) {
        override fun func_186650_a(property: NBTEntityProperty, serializationContext: JsonSerializationContext) = JsonObject()

        // The whole JSON element for this property goes to the predicate parser, not a named field
        // inside it.
        override fun func_186652_a(element: JsonElement, deserializationContext: JsonDeserializationContext) = NBTEntityProperty(NBTPredicate.func_193476_a(element))
    }
}
