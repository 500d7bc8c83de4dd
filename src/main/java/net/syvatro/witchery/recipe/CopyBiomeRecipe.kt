/*
 * Defines a shapeless crafting recipe that copies a biome from an extended biomes book onto a
 * fresh copy of the result item. canCraft accepts only a grid with exactly one book and exactly
 * one of the recipe's input item, with every other slot empty. craft then reads the biome from the
 * book and writes it to that copy. The nested serializer builds the recipe from JSON ids or from
 * two network item ids.
 */
package net.syvatro.witchery.recipe

import com.google.gson.JsonObject

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.item.BiomeHolder
import net.syvatro.witchery.registry.RegistryWrappers

class CopyBiomeRecipe(
    id: ResourceLocation,
    val stack: ItemStack,
    val result: ItemStack
) : WitcheryRecipe<InventoryCrafting, CopyBiomeRecipe>(id, WitcheryRecipeSerializers.COPY_BIOME) {
    override fun canCraft(inventory: InventoryCrafting, world: World?): Boolean {
        // Only a result whose item is a BiomeHolder can receive a biome, so any other result never
        // matches.
        if (result.item is BiomeHolder) {
            var hasItem = false
            var hasBook = false
            for (i in 0 until inventory.sizeInventory) {
                val it = inventory.getStackInSlot(i)
                when (it.item) {
                    // A second book or a second input item rejects the grid at once, so duplicates
                    // never match.
                    WitcheryBookItems.EXTENDED_BIOMES_BOOK -> if (hasBook) return false else hasBook = true
                    stack.item -> if (hasItem) return false else hasItem = true
                    else -> if (!it.isEmpty) return false
                }
            }
            return hasItem && hasBook
        }
        return false
    }

    override fun craft(inventory: InventoryCrafting): ItemStack {
        for (i in 0 until inventory.sizeInventory) {
            val it = inventory.getStackInSlot(i)
            if (it.item == WitcheryBookItems.EXTENDED_BIOMES_BOOK) {
                // Copying leaves the recipe's stored result untouched between crafts.
                val copiedResult = result.copy()
                val holder = copiedResult.item as BiomeHolder
                holder.setBiome(
                    copiedResult,
                    (it.item as BiomeHolder).getBiome(it)
                )
                return copiedResult
            }
        }
        return ItemStack.EMPTY
    }


    /**
     * Two slots are needed, one for the book and one for the input item, so a 1x2 grid passes and
     * a 1x1 grid fails.
     */
    override fun canFit(width: Int, height: Int) = width * height >= 2
    override fun getRecipeOutput() = ItemStack.EMPTY

    class Serializer : WitcheryRecipeSerializer<CopyBiomeRecipe> {
        override fun read(id: ResourceLocation, json: JsonObject): CopyBiomeRecipe {
            // The "item" and "result" ids must name registered items, or the non-null assertion
            // throws.
            val stack = ItemStack(RegistryWrappers.ITEMS[ResourceLocation(json["item"].asString)]!!)
            val result = ItemStack(RegistryWrappers.ITEMS[ResourceLocation(json["result"].asString)]!!)

            return CopyBiomeRecipe(
                id,
                stack,
                result
            )
        }

        override fun read(id: ResourceLocation, buffer: PacketBuffer): CopyBiomeRecipe {
            return CopyBiomeRecipe(
                id,
                ItemStack(Item.getItemById(buffer.readVarInt())),
                ItemStack(Item.getItemById(buffer.readVarInt()))
            )
        }

        override fun write(buffer: PacketBuffer, recipe: CopyBiomeRecipe) {
            // The input id is written before the result id, which matches the order the buffer
            // reader above expects.
            buffer.writeVarInt(Item.getIdFromItem(recipe.stack.item))
            buffer.writeVarInt(Item.getIdFromItem(recipe.result.item))
        }
    }
}
