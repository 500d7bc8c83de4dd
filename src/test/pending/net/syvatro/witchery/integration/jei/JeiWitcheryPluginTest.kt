package net.syvatro.witchery.integration.jei

import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.gui.textures.Textures
import mezz.jei.ingredients.Ingredients
import mezz.jei.startup.JeiStarter
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.recipe.KettleRecipe
import net.syvatro.witchery.recipe.SpinningWheelRecipe
import net.syvatro.witchery.util.RECIPE_MANAGER
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class JeiWitcheryPluginTest {
    @Test
    fun `the plugin adds a category per device with the recipes the recipe manager holds`() {
        val thread = SpinningWheelRecipe(ResourceLocation("witchery", "test_thread"), ItemStack(Items.STRING), ItemStack(Blocks.WOOL, 2),
                NonNullList.from(Ingredient.EMPTY, Ingredient.fromItem(Items.GOLD_NUGGET)))
        val brew = KettleRecipe(ResourceLocation("witchery", "test_brew"), ItemStack(Items.POTIONITEM),
                NonNullList.from(ItemStack.EMPTY, ItemStack(Items.WHEAT)), 0, null, 0f, null, false)
        RECIPE_MANAGER.deserializeRecipes(listOf(thread, brew))

        val starter = JeiStarter()
        starter.start(listOf(JeiWitcheryPlugin()), Textures())
        val registry = starter.registry

        assertEquals(listOf("witchery.witches_oven", "witchery.distillery", "witchery.kettle", "witchery.cauldron", "witchery.spinning_wheel"),
                registry.recipeCategories.map { it.uid })
        assertEquals(listOf(1, 1), listOf("witchery.spinning_wheel", "witchery.kettle").map { registry.getRecipeWrappers(it).size })

        val shown = Ingredients()
        registry.getRecipeWrappers("witchery.spinning_wheel").single().getIngredients(shown)
        assertEquals(listOf(Items.STRING), shown.getOutputs(VanillaTypes.ITEM).map { it.single().item })
        assertEquals(listOf(2, 1), shown.getInputs(VanillaTypes.ITEM).map { it.first().count })
    }
}
