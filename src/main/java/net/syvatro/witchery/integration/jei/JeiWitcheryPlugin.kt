/*
 * Connects the mod to JEI. register hides the three brew bottle items and adds recipes to the five
 * custom categories. It also shows four crafting recipe classes in vanilla crafting through
 * wrappers, and it sets up GUI click areas and recipe transfer slot ranges. registerCategories
 * creates the five categories whose addRecipes register calls. The companion object reaches into
 * JEI's client proxy by reflection, so load can insert a plugin instance into JEI's plugin list
 * and reload can run JEI's starter again over that list.
 */
package net.syvatro.witchery.integration.jei

import com.google.common.base.Predicate
import java.lang.reflect.Field
import mezz.jei.JustEnoughItems
import mezz.jei.api.IModPlugin
import mezz.jei.api.IModRegistry
import mezz.jei.api.ingredients.IIngredients
import mezz.jei.api.ingredients.VanillaTypes
import mezz.jei.api.recipe.IRecipeCategoryRegistration
import mezz.jei.api.recipe.VanillaRecipeCategoryUid
import mezz.jei.api.recipe.wrapper.ICraftingRecipeWrapper
import mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper
import mezz.jei.gui.textures.Textures
import mezz.jei.startup.JeiStarter
import mezz.jei.startup.ProxyCommon
import mezz.jei.startup.ProxyCommonClient
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.potion.PotionUtils
import net.syvatro.witchery.client.gui.inventory.GuiDistillery
import net.syvatro.witchery.client.gui.inventory.GuiSpinningWheel
import net.syvatro.witchery.client.gui.inventory.GuiWitchesOven
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.inventory.ContainerDistillery
import net.syvatro.witchery.inventory.ContainerSpinningWheel
import net.syvatro.witchery.inventory.ContainerWitchesOven
import net.syvatro.witchery.recipe.PotionIngredient
import net.syvatro.witchery.recipe.ShapedPotionRecipe
import net.syvatro.witchery.recipe.ShapelessPotionRecipe
import net.syvatro.witchery.recipe.crafting.AddPotionsRecipe
import net.syvatro.witchery.recipe.crafting.ImpregnatedLeatherRepairRecipe

class JeiWitcheryPlugin : IModPlugin {
    override fun register(registry: IModRegistry) {
        registry.jeiHelpers.ingredientBlacklist.addIngredientToBlacklist(ItemStack(WitcheryGeneralItems.BREW_BOTTLE))
        registry.jeiHelpers.ingredientBlacklist.addIngredientToBlacklist(ItemStack(WitcheryGeneralItems.SPLASH_BREW_BOTTLE))
        registry.jeiHelpers.ingredientBlacklist.addIngredientToBlacklist(ItemStack(WitcheryGeneralItems.LINGERING_BREW_BOTTLE))

        WitchesOvenRecipeCategory.addRecipes(registry)
        DistilleryRecipeCategory.addRecipes(registry)
        KettleRecipeCategory.addRecipes(registry)
        CauldronRecipeCategory.addRecipes(registry)
        SpinningWheelRecipeCategory.addRecipes(registry)

        registry.handleRecipes(AddPotionsRecipe::class.java, AddPotionsRecipeWrapperFactory, VanillaRecipeCategoryUid.CRAFTING)
        registry.handleRecipes(ImpregnatedLeatherRepairRecipe::class.java, ImpregnatedLeatherRepairWrapperFactory, VanillaRecipeCategoryUid.CRAFTING)
        // The shaped wrapper is built straight from each recipe, so a lambda is used here instead
        // of a factory object.
        registry.handleRecipes(ShapedPotionRecipe::class.java, { PotionShapedRecipeWrapper(it) }, VanillaRecipeCategoryUid.CRAFTING)
        registry.handleRecipes(ShapelessPotionRecipe::class.java, ShapelessPotionRecipeWrapperFactory, VanillaRecipeCategoryUid.CRAFTING)

        // The numbers are x, y, width and height in GUI pixels. Clicking the area opens the listed
        // category ids.
        registry.addRecipeClickArea(GuiDistillery::class.java, 76, 36, 32, 15, "witchery.distillery")
        registry.addRecipeClickArea(GuiSpinningWheel::class.java, 78, 24, 28, 23, "witchery.spinning_wheel")
        // The oven's area opens its own category and vanilla fuel.
        registry.addRecipeClickArea(GuiWitchesOven::class.java, 78, 32, 28, 23, "witchery.witches_oven", VanillaRecipeCategoryUid.FUEL)

        val transferRegistry = registry.recipeTransferRegistry

        // The arguments are the first recipe slot and the recipe slot count, then the first
        // inventory slot and the inventory slot count. The distillery fills slots 0 to 2 and takes
        // items from the 36 slots that start at 7.
        transferRegistry.addRecipeTransferHandler(ContainerDistillery::class.java, "witchery.distillery", 0, 3, 7, 36)
        transferRegistry.addRecipeTransferHandler(ContainerSpinningWheel::class.java, "witchery.spinning_wheel", 0, 4, 5, 36)
        transferRegistry.addRecipeTransferHandler(ContainerWitchesOven::class.java, "witchery.witches_oven", 0, 2, 5, 36)
        // For fuel, the oven takes the single slot at index 2, after recipe slots 0 and 1.
        transferRegistry.addRecipeTransferHandler(ContainerWitchesOven::class.java, VanillaRecipeCategoryUid.FUEL, 2, 1, 5, 36)
    }

    override fun registerCategories(registry: IRecipeCategoryRegistration) {
        val helpers = registry.jeiHelpers
        val guiHelper = helpers.guiHelper

        registry.addRecipeCategories(
            WitchesOvenRecipeCategory(guiHelper),
            DistilleryRecipeCategory(guiHelper),
            KettleRecipeCategory(guiHelper),
            CauldronRecipeCategory(guiHelper),
            SpinningWheelRecipeCategory(guiHelper)
        )
    }

    companion object {
        // JEI's client proxy internals, reached through reflection
        private val proxy: ProxyCommon = JustEnoughItems.getProxy()
        private val proxyClass: Class<ProxyCommonClient> = ProxyCommonClient::class.java


        /**
         * The lookups run when the companion is first used. A field name that does not exist
         * throws NoSuchFieldException at that point.
         */
        private val pluginsField = get("plugins")
        /**
         * The starter is read only once, at initialisation, so a starter set on the proxy later is
         * not seen.
         */
        private val starter = get("starter")[proxy] as JeiStarter
        private val texturesField = get("textures")

        @Suppress("UNCHECKED_CAST")
        private val plugins: MutableList<IModPlugin>
            get() = pluginsField[proxy] as MutableList<IModPlugin>

        // Inserts this plugin ahead of the last two registered plugins
        fun load() {
            // With five plugins, the new one goes in at index 3. With fewer than two plugins, the
            // index is negative and add throws IndexOutOfBoundsException. Each call inserts
            // another instance.
            plugins.add(plugins.size - 2, JeiWitcheryPlugin())
        }

        fun reload() {
            val plugins = plugins

            // Starts JEI again over the live plugin list, including any plugin that load inserted,
            // using the textures the proxy holds.
            starter.start(plugins, texturesField[proxy] as Textures)
        }

        /**
         * The field is made accessible so that it can be read. If the proxy is not a
         * ProxyCommonClient, reading the field fails.
         */
        private fun get(name: String): Field {
            return proxyClass.getDeclaredField(name).apply {
                isAccessible = true
            }
        }
    }

    /**
     * Gives the recipe's grid width and height so that JEI lays the inputs out as a shaped grid.
     */
    class PotionShapedRecipeWrapper(private val recipe: ShapedPotionRecipe) : PotionRecipeWrapper(recipe.inputs, recipe.recipeOutput), IShapedCraftingRecipeWrapper {
        override fun getWidth(): Int {
            return recipe.width
        }

        override fun getHeight(): Int {
            return recipe.height
        }
    }

    open class PotionRecipeWrapper(inputs: List<Predicate<ItemStack>>, private val output: ItemStack) : ICraftingRecipeWrapper {
        /**
         * Each input becomes one slot's list of alternatives. An Ingredient gives its matching
         * stacks, a PotionIngredient gives one container stack with its potion added, and any
         * other predicate leaves the slot empty. The lists are built once, when the wrapper is
         * constructed.
         */
        val inputs: List<List<ItemStack>> = inputs.map { input ->
            when (input) {
                is Ingredient -> input.matchingStacks.toList()
                is PotionIngredient -> listOf(PotionUtils.addPotionToItemStack(ItemStack(input.container), input.potion))
                else -> emptyList()
            }
        }

        override fun getIngredients(ingredients: IIngredients) {
            ingredients.setInputLists(VanillaTypes.ITEM, inputs)
            ingredients.setOutput(VanillaTypes.ITEM, output)
        }
    }
}
