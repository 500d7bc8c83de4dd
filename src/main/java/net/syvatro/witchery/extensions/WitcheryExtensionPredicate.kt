/*
 * Tests an entity's extended data against an NBT predicate read from JSON. deserialize looks up
 * the type by its "type" id and parses "nbt" into the predicate. test writes the entity's current
 * data into a fresh tag and matches that tag. serialize emits the type id and the stored JSON.
 */
package net.syvatro.witchery.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.entity.Entity
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation

/**
 * nbt is the JSON the predicate was read from, which serialize writes back; the host's NBTPredicate
 * cannot write itself.
 */
class WitcheryExtensionPredicate<T : Entity>(private val extension: ExtendedDataType<T, out WitcheryExtendedData<T>>, private val predicate: NBTPredicate, private val nbt: JsonElement? = null) {
    companion object {
        fun deserialize(json: JsonObject): WitcheryExtensionPredicate<Entity> {
            // The looked-up type is cast unchecked, so "type" must name a registered type.
            val extension = ExtendedDataManager.REGISTRY[ResourceLocation(json["type"].asString)] as ExtendedDataType<Entity, out WitcheryExtendedData<Entity>>
            val predicate = NBTPredicate.func_193476_a(json["nbt"])
            return WitcheryExtensionPredicate(extension, predicate, json["nbt"])
        }
    }

    fun test(entity: T?): Boolean {
        // A null entity never matches. Otherwise the match reflects the data as written at the
        // moment of the call.
        return if (entity != null) {
            val nbt = NBTTagCompound()
            extension[entity].write(nbt)
            test(nbt)
        } else {
            false
        }
    }

    fun test(tag: NBTTagCompound): Boolean {
        return predicate.func_193477_a(tag)
    }

    fun serialize(): JsonElement {
        val obj = JsonObject()
        obj.addProperty("type", ExtendedDataManager.REGISTRY.getKey(extension).toString())
        // A predicate built without stored JSON serializes to the type id alone.
        nbt?.let { obj.add("nbt", it) }
        return obj
    }
}
