/*
 * Distils over time: each server tick looks up the distillery recipe for slots 0 to 2, keeps it
 * only if all its outputs fit in slots 3 to 6, and counts cookTime up. At DISTILL_TICKS the
 * outputs are merged into those slots and one of each ingredient plus the recipe's jars are used
 * up. canOutput runs the same merge on copies first, so distill always has room. The block's
 * burning state follows whether cookTime is above zero, and cookTime is field 0 for the GUI.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.block.BlockDistillery
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.DistilleryRecipe
import net.syvatro.witchery.util.recipeManager

/**
 * The distillery: a primary (slot 0) and a secondary ingredient (slot 1) and clay jars (slot 2)
 * are distilled over DISTILL_TICKS into the recipe's outputs (slots 3 to 6). One of each
 * ingredient and the recipe's number of jars are used up. While it works the block shows the
 * burning distillery.
 */
class TileEntityDistillery : InventoryTileEntity(7) {
    var cookTime = 0
        private set

    fun getRecipe(): DistilleryRecipe? = world.recipeManager.getRecipe(WitcheryRecipeTypes.DISTILLERY, this, world).orElse(null)

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote) {
            return
        }

        // If there is no recipe or no room for its outputs, progress is lost and cookTime drops to
        // 0.
        val recipe = getRecipe()?.takeIf(::canOutput)
        val wasCooking = cookTime > 0

        if (recipe == null) {
            cookTime = 0
        } else if (++cookTime >= DISTILL_TICKS) {
            cookTime = 0
            distill(recipe)
        }

        // Updates the block only on a change. For example, 0 to 1 turns burning on; reaching 800
        // distils and resets to 0, which turns it off until the next tick makes it 1.
        if (wasCooking != cookTime > 0 || recipe != null && cookTime == 1) {
            BlockDistillery.setBurning(world, pos, cookTime > 0)
            markDirty()
        }
    }

    /**
     * Whether every output fits in the output slots.
     */
    private fun canOutput(recipe: DistilleryRecipe): Boolean {
        // Copies, so the trial merge leaves the real slots untouched.
        val free = (OUTPUT_START until sizeInventory).map { slots[it].copy() }.toMutableList()

        return recipe.outputs.all { output -> merge(free, output.copy()) }
    }

    /**
     * Each stack goes whole into the first slot that takes it, an empty one or an equal stack with
     * room; it is never split.
     */
    private fun merge(targets: MutableList<ItemStack>, stack: ItemStack): Boolean {
        for (i in targets.indices) {
            val target = targets[i]

            if (target.isEmpty) {
                targets[i] = stack
                return true
            }

            if (ItemStack.areItemsEqual(target, stack) && ItemStack.areItemStackTagsEqual(target, stack) && target.count + stack.count <= target.maxStackSize) {
                target.grow(stack.count)
                return true
            }
        }

        return false
    }

    private fun distill(recipe: DistilleryRecipe) {
        // These are not copies: merge grows the existing stacks in place.
        val outputs = (OUTPUT_START until sizeInventory).map { slots[it] }.toMutableList()

        for (output in recipe.outputs) {
            merge(outputs, output.copy())
        }

        for (i in outputs.indices) {
            slots[OUTPUT_START + i] = outputs[i]
        }

        slots[0].shrink(1)
        slots[1].shrink(1)
        slots[2].shrink(recipe.jars)
    }

    /**
     * Only ingredient and jar slots accept items.
     */
    override fun func_94041_b(index: Int, stack: ItemStack) = index < OUTPUT_START

    override fun func_174887_a_(id: Int) = if (id == 0) cookTime else 0

    override fun func_174885_b(id: Int, value: Int) {
        if (id == 0) cookTime = value
    }

    override fun func_174890_g() = 1

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        cookTime = compound.getInteger("CookTime")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("CookTime", cookTime)
        return compound
    }

    companion object {
        const val DISTILL_TICKS = 800
        const val OUTPUT_START = 3
    }
}
