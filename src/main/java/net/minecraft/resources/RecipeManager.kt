package net.minecraft.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.util.Optional

import net.minecraft.inventory.IInventory
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.recipe.RecipeType
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeType
import net.syvatro.witchery.registry.RegistryWrappers

import org.apache.logging.log4j.LogManager

/**
 * The mod's data-driven recipes (data/<namespace>/recipes/), grouped by recipe type. Each file's
 * "type" names the serializer that reads it; the file's id becomes the recipe's id.
 */
class RecipeManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "recipes") {
    private var byType: Map<RecipeType<*>, Map<ResourceLocation, WitcheryRecipe<*, *>>> = emptyMap()

    val recipes: Collection<WitcheryRecipe<*, *>>
        get() = byType.values.flatMap { it.values }

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        val loaded = ArrayList<WitcheryRecipe<*, *>>()

        for ((id, element) in value) {
            try {
                val json = JsonUtils.getJsonObject(element, "top element")
                val type = ResourceLocation(JsonUtils.getString(json, "type"))
                val serializer = RegistryWrappers.RECIPE_SERIALIZERS.get(type) ?: throw JsonSyntaxException("Invalid or unsupported recipe type '$type'")

                loaded += serializer.read(id, json) as WitcheryRecipe<*, *>
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading recipe {}", id, exception)
            }
        }

        deserializeRecipes(loaded)
        LOGGER.info("Loaded {} recipes", loaded.size)
    }

    /**
     * Replaces every recipe with the given ones (the server's list on a client). A later recipe
     * with the id of an earlier one of the same type replaces it.
     */
    fun deserializeRecipes(recipes: Collection<WitcheryRecipe<*, *>>) {
        val map = LinkedHashMap<RecipeType<*>, MutableMap<ResourceLocation, WitcheryRecipe<*, *>>>()

        for (recipe in recipes) {
            map.getOrPut(recipe.getType()) { LinkedHashMap() }[recipe.id] = recipe
        }

        byType = map

        // Each WitcheryRecipeType also answers lookups of its own from the same recipes.
        WitcheryRecipeType.RECIPES.clear()

        for ((type, byId) in map) {
            if (type is WitcheryRecipeType<*>) {
                WitcheryRecipeType.RECIPES[type] = LinkedHashSet(byId.values)
            }
        }
    }

    /**
     * The first recipe of the type, in load order, that can be crafted from the inventory.
     */
    @Suppress("UNCHECKED_CAST")
    fun <I : IInventory, T : WitcheryRecipe<I, *>> getRecipe(type: RecipeType<T>, inventory: I, world: World?): Optional<T> {
        val recipe = byType[type]?.values?.firstOrNull { (it as T).canCraft(inventory, world) }
        return Optional.ofNullable(recipe as T?)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getRecipesForType(type: RecipeType<T>): List<T> where T : WitcheryRecipe<*, *> =
        byType[type]?.values?.map { it as T } ?: emptyList()

    private companion object {
        private val LOGGER = LogManager.getLogger("witchery/RecipeManager")
    }
}
