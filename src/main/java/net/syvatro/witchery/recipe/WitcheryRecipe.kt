package net.syvatro.witchery.recipe

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.IRecipe
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.registries.IForgeRegistryEntry

/**
 * T is the concrete subclass, so the serializer is typed to the recipe it builds.
 */
abstract class WitcheryRecipe<I : IInventory, T : WitcheryRecipe<I, T>>(
    val id: ResourceLocation,
    internal val serializer: WitcheryRecipeSerializer<out T>
) : IForgeRegistryEntry.Impl<IRecipe>(), IRecipe {
    abstract fun canCraft(inventory: I, world: World?): Boolean

    abstract fun craft(inventory: I): ItemStack

    override fun matches(inventory: InventoryCrafting, world: World?): Boolean {
        @Suppress("UNCHECKED_CAST")
        return canCraft(inventory as I, world)
    }

    override fun getCraftingResult(inventory: InventoryCrafting): ItemStack {
        @Suppress("UNCHECKED_CAST")
        return craft(inventory as I)
    }
    fun getType(): RecipeType<out IRecipe> {
        return serializer.type
    }
}
