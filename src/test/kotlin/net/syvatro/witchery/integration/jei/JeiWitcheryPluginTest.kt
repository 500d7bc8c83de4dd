/*
 * Starts JEI with only the Witchery plugin, then checks the recipe categories it registers and
 * their order. It also checks the recipe counts for the spinning wheel and the kettle, and the
 * input stack sizes of the spinning wheel recipe that makes golden thread.
 */
package net.syvatro.witchery.integration.jei

import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.gui.textures.Textures
import mezz.jei.ingredients.Ingredients
import mezz.jei.startup.JeiStarter
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class JeiWitcheryPluginTest {
    private val world = ModStart.world

    @Test
    fun `the plugin adds a category per device with the recipes the recipe manager holds`() {
        val starter = JeiStarter()
        starter.start(listOf(JeiWitcheryPlugin()), Textures())
        val registry = starter.registry

        // assertEquals on lists also fixes the order in which the categories were registered.
        assertEquals(listOf("witchery.witches_oven", "witchery.distillery", "witchery.kettle", "witchery.cauldron", "witchery.spinning_wheel"),
                registry.recipeCategories.map { it.uid })
        // data/witchery/recipes holds two spinning wheel and two kettle recipes.
        assertEquals(listOf(2, 2), listOf("witchery.spinning_wheel", "witchery.kettle").map { registry.getRecipeWrappers(it).size })

        // Each wrapper fills a fresh Ingredients. The filter keeps the one whose only output is a
        // single golden thread stack; single throws if none or several match.
        val shown = registry.getRecipeWrappers("witchery.spinning_wheel").map { wrapper -> Ingredients().also { wrapper.getIngredients(it) } }
                .single { it.getOutputs(VanillaTypes.ITEM).single().single().item == WitcheryIngredientItems.GOLDEN_THREAD }
        // Three wheat as the fibre, then each gold nugget.
        assertEquals(listOf(3, 1, 1), shown.getInputs(VanillaTypes.ITEM).map { it.first().count })
    }
}
