/*
 * Serializer contract that doubles as a Forge recipe factory. parse builds a ResourceLocation from
 * the JSON's type string and passes it, with the JSON, to the JSON read. The buffer overloads
 * handle the network form, and type defaults to WitcheryRecipeType.CRAFTING.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject

import net.minecraft.item.crafting.IRecipe
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.crafting.IRecipeFactory
import net.minecraftforge.common.crafting.JsonContext

interface WitcheryRecipeSerializer<T: IRecipe>: IRecipeFactory {
    @JvmDefault
    val type: RecipeType<out IRecipe>
        get() = WitcheryRecipeType.CRAFTING

    override fun parse(context: JsonContext, json: JsonObject): IRecipe {
        return read(ResourceLocation(json["type"].asString), json)
    }

    fun read(id: ResourceLocation, json: JsonObject): T

    fun read(id: ResourceLocation, buffer: PacketBuffer): T

    fun write(buffer: PacketBuffer, recipe: T)
}
