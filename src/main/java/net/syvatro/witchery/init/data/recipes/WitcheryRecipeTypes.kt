package net.syvatro.witchery.init.data.recipes

import kotlin.jvm.JvmField

import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.oredict.OreDictionary
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryContentRegistry
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.recipe.DistilleryRecipe
import net.syvatro.witchery.recipe.KettleRecipe
import net.syvatro.witchery.recipe.SpinningWheelRecipe
import net.syvatro.witchery.recipe.WitcheryRecipe
import net.syvatro.witchery.recipe.WitcheryRecipeSerializer
import net.syvatro.witchery.recipe.WitcheryRecipeType
import net.syvatro.witchery.recipe.brazier.BrazierRecipe
import net.syvatro.witchery.registry.RegistryWrappers

object WitcheryRecipeTypes : WitcheryContentRegistry<WitcheryRecipeType<*>>(RegistryWrappers.RECIPE_TYPES) {
    @JvmField
    val DISTILLERY = add("distillery", DistilleryRecipe.Serializer())

    @JvmField
    val KETTLE = add("kettle", KettleRecipe.Serializer())

    @JvmField
    val SPINNING_WHEEL = add("spinning_wheel", SpinningWheelRecipe.Serializer())

    @JvmField
    val CAULDRON = add("cauldron", CauldronRecipe.Serializer())

    /**
     * One type for every brazier recipe; each brazier recipe file names its own serializer
     * (brazier_effect, brazier_entity_summoning, ...), which gives this type.
     */
    @JvmField
    val BRAZIER = WitcheryRecipeType<BrazierRecipe>(BrazierRecipe.SimpleSerializer { id, _, _, _, _ -> throw UnsupportedOperationException("$id: brazier recipes are read by their own serializers") }).also {
        registrar[ResourceLocation("witchery", "brazier")] = it
    }

    /**
     * Each addSmelting call registers one furnace recipe with GameRegistry. The list of recipes is
     * fixed apart from the saplings, which come from the ore dictionary at call time.
     */
    fun generateSmeltingRecipes() {
        // Charcoal damage value
        val charcoal = ItemStack(Items.COAL, 1, 1)

        // This one woodAsh instance is the output of every sapling recipe, and the one charcoal
        // instance is shared by the three log recipes.
        val woodAsh = ItemStack(WitcheryIngredientItems.WOOD_ASH)

        // Fixes the argument order (input, output, xp) for the calls below.
        fun addSmelting(input: ItemStack, output: ItemStack, xp: Float) {
            GameRegistry.addSmelting(input, output, xp)
        }

        addSmelting(ItemStack(WitcheryFumeItems.SOFT_CLAY_JAR), ItemStack(WitcheryFumeItems.CLAY_JAR), 0f)
        addSmelting(
            ItemStack(WitcheryIngredientItems.ODD_PORKCHOP),
            ItemStack(WitcheryIngredientItems.COOKED_ODD_PORKCHOP),
            0f,
        )
        addSmelting(ItemStack(WitcheryIngredientItems.GOLDEN_THREAD), ItemStack(Items.GOLD_NUGGET), 0f)
        addSmelting(
            ItemStack(WitcheryIngredientItems.SHEEP_LIVER),
            ItemStack(WitcheryIngredientItems.COOKED_SHEEP_LIVER),
            0f,
        )
        addSmelting(
            ItemStack(WitcheryBlocks.BLOODED_WOOL),
            ItemStack(WitcheryIngredientItems.DARK_CLOTH),
            0f,
        )
        // This is the only recipe here that gives experience (1); all the others give 0.
        addSmelting(
            ItemStack(WitcheryGeneralItems.STEW_RAW),
            ItemStack(WitcheryGeneralItems.STEW),
            1f,
        )
        addSmelting(
            ItemStack(WitcheryWoodTypes.ROWAN.log),
            charcoal,
            0f,
        )
        addSmelting(
            ItemStack(WitcheryWoodTypes.ALDER.log),
            charcoal,
            0f,
        )
        addSmelting(
            ItemStack(WitcheryWoodTypes.HAWTHORN.log),
            charcoal,
            0f,
        )

        // Only saplings already registered under "treeSapling" at this point get a recipe. An
        // empty list adds none.
        for (sapling in OreDictionary.getOres("treeSapling")) {
            addSmelting(sapling, woodAsh, 0f)
        }
    }

    /**
     * The generic bound ties the serializer to the recipe type it returns, so a type can't be
     * paired with a serializer for another recipe class.
     */
    private fun <T : WitcheryRecipe<*, T>> add(
        name: String,
        serializer: WitcheryRecipeSerializer<T>,
    ): WitcheryRecipeType<T> {
        val location = ResourceLocation("witchery", name)
        val type = WitcheryRecipeType(serializer)
        registrar[location] = type
        // The serializer is stored under the same location as the type, so "witchery:kettle" names
        // both.
        WitcheryRecipeSerializers.registrar.set(location, serializer)
        return type
    }
}
