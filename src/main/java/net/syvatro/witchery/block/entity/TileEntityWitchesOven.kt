/*
 * Furnace-like oven whose server tick burns fuel, advances cooking and smelts one input at a time.
 * Adjacent fume funnels are counted on demand, shortening the cook time and raising the chance
 * that a smelted input with a registered fume fills a clay jar. Burn and cook values are exposed
 * by id for container syncing and saved to NBT.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.FurnaceRecipes
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntityFurnace
import net.syvatro.witchery.block.BlockFumeFunnel
import net.syvatro.witchery.block.BlockWitchesOven
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.items.WitcheryFumeItems

/**
 * A furnace that also catches fumes: it smelts slot 0 with the fuel of slot 2 into slot 3, and
 * while a clay jar waits in slot 1, a smelted sapling may fill one with its fume (slot 4). Each
 * fume funnel beside or above the oven raises that chance and shortens the smelting.
 */
class TileEntityWitchesOven : InventoryTileEntity(5) {
    /**
     * Ticks of fuel left.
     */
    var burnTime = 0
        private set
    /**
     * Full burn time of the last fuel consumed.
     */
    var currentItemBurnTime = 0
        private set
    /**
     * Progress toward the current smelt.
     */
    var cookTime = 0
        private set

    fun isBurning() = burnTime > 0

    /**
     * Two funnels give 200 - 2 * 20 = 160 ticks; the five possible give 100.
     */
    val totalCookTime get() = COOK_TICKS - funnels() * FUNNEL_SPEEDUP

    /**
     * The fume funnels next to the oven, on either side or on top.
     */
    fun funnels(): Int {
        if (!hasWorld()) {
            return 0
        }

        // Only the block above and the four sides count, never below.
        return listOf(pos.up(), pos.east(), pos.west(), pos.north(), pos.south()).count { world.getBlockState(it).block is BlockFumeFunnel }
    }

    private fun smeltingResult(): ItemStack = slots[INPUT_SLOT].takeUnless { it.isEmpty }?.let { FurnaceRecipes.instance().getSmeltingResult(it) } ?: ItemStack.EMPTY

    private fun canSmelt(): Boolean {
        val result = smeltingResult()

        if (result.isEmpty) {
            return false
        }

        val output = slots[RESULT_SLOT]

        // Output fits when empty, or when it is the same item and the sum stays within its max
        // stack size.
        return output.isEmpty || output.isItemEqual(result) && output.count + result.count <= output.maxStackSize
    }

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote) {
            return
        }

        // Kept so the block's lit state is set only on a change.
        val wasBurning = isBurning()

        if (isBurning()) {
            burnTime--
        }

        // New fuel is used only when something can smelt, so it is not wasted idle.
        if (!isBurning() && canSmelt()) {
            val fuel = slots[FUEL_SLOT]
            currentItemBurnTime = TileEntityFurnace.getItemBurnTime(fuel)
            burnTime = currentItemBurnTime

            if (burnTime > 0) {
                // Taken before shrinking; it replaces the fuel only once the stack runs out.
                // Non-fuel gives burn time 0 and is not consumed.
                val container = fuel.item.getContainerItem(fuel)
                fuel.shrink(1)

                if (fuel.isEmpty) {
                    slots[FUEL_SLOT] = container
                }
            }
        }

        if (isBurning() && canSmelt()) {
            // Progress resets when the oven stops burning or cannot smelt.
            if (++cookTime >= totalCookTime) {
                cookTime = 0
                smelt()
            }
        } else {
            cookTime = 0
        }

        if (wasBurning != isBurning()) {
            BlockWitchesOven.setBurning(world, pos, isBurning())
        }

        // Marks dirty on every server tick.
        markDirty()
    }

    private fun smelt() {
        val input = slots[INPUT_SLOT]
        val result = smeltingResult()
        val output = slots[RESULT_SLOT]

        if (output.isEmpty) {
            slots[RESULT_SLOT] = result.copy()
        } else {
            output.grow(result.count)
        }

        // Looked up before the input shrinks, or a last item would have turned empty.
        val fume = WitcheryWoodTypes.saplingFumes[ItemKey.fromStack(input)]
        val jars = slots[JAR_SLOT]

        // Chance 0.3 plus 0.1 per funnel: two funnels give 0.5.
        if (fume != null && jars.item == WitcheryFumeItems.CLAY_JAR && world.rand.nextFloat() < FUME_CHANCE + funnels() * FUNNEL_FUME_CHANCE) {
            val fumes = slots[FUME_SLOT]

            // A jar is used only when the fume is stored; a full fume slot uses none.
            if (fumes.isEmpty) {
                slots[FUME_SLOT] = ItemStack(fume)
                jars.shrink(1)
            } else if (fumes.item == fume && fumes.count < fumes.maxStackSize) {
                fumes.grow(1)
                jars.shrink(1)
            }
        }

        input.shrink(1)
    }

    override fun func_94041_b(index: Int, stack: ItemStack) = when (index) {
        // Output slots accept nothing through this check.
        RESULT_SLOT, FUME_SLOT -> false
        FUEL_SLOT -> TileEntityFurnace.getItemBurnTime(stack) > 0
        JAR_SLOT -> stack.item == WitcheryFumeItems.CLAY_JAR
        else -> true
    }

    override fun func_174887_a_(id: Int) = when (id) {
        0 -> burnTime
        1 -> currentItemBurnTime
        2 -> cookTime
        // Id 3 is derived from the funnels, so the setter ignores it.
        3 -> totalCookTime
        else -> 0
    }

    override fun func_174885_b(id: Int, value: Int) {
        when (id) {
            0 -> burnTime = value
            1 -> currentItemBurnTime = value
            2 -> cookTime = value
        }
    }

    override fun func_174890_g() = 4

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        burnTime = compound.getInteger("BurnTime")
        currentItemBurnTime = compound.getInteger("CurrentBurnTime")
        cookTime = compound.getInteger("CookTime")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setInteger("BurnTime", burnTime)
        compound.setInteger("CurrentBurnTime", currentItemBurnTime)
        compound.setInteger("CookTime", cookTime)
        return compound
    }

    companion object {
        const val INPUT_SLOT = 0
        const val JAR_SLOT = 1
        const val FUEL_SLOT = 2
        const val RESULT_SLOT = 3
        const val FUME_SLOT = 4
        const val COOK_TICKS = 200
        const val FUNNEL_SPEEDUP = 20
        const val FUME_CHANCE = 0.3f
        const val FUNNEL_FUME_CHANCE = 0.1f
    }
}
