/*
 * Builds serializers for recipes defined entirely by their id. Both read methods ignore the JSON
 * and the buffer and just call the factory with the id, and write sends nothing.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject

import net.minecraft.item.crafting.IRecipe
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation

open class SimpleRecipeSerializer<T : IRecipe>(
    private val factory: (ResourceLocation) -> T,
    ) : WitcheryRecipeSerializer<T> {
    override fun read(id: ResourceLocation, json: JsonObject) = factory(id)
    override fun read(id: ResourceLocation, buffer: PacketBuffer) = factory(id)
    override fun write(buffer: PacketBuffer, recipe: T) = Unit
}
