/*
 * Contract for turning a WitcheryIngredient subtype T into and out of JSON and PacketBuffer form.
 * The serializers themselves are kept in the shared internal REGISTRY.
 */
package net.syvatro.witchery.recipe.ingredient

import com.google.gson.JsonObject

import net.minecraft.network.PacketBuffer
import net.minecraft.util.IntIdentityHashBiMap

interface IngredientSerializer<T : WitcheryIngredient> {
    fun read(json: JsonObject): T

    fun read(buffer: PacketBuffer): T

    fun write(buffer: PacketBuffer, ingredient: T)

    companion object {
        internal val REGISTRY = IntIdentityHashBiMap<IngredientSerializer<*>>(2)
    }
}
