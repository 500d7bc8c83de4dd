package net.syvatro.witchery.block.entity

import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.capability.FluidTankProperties
import net.minecraftforge.fluids.capability.IFluidTankProperties
import net.syvatro.witchery.common.PowerSources
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.KettleRecipe
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.recipeManager

/**
 * The kettle holds a bucket of water, six ingredients (slots 0 to 5), the finished brew (slot 6)
 * and glass bottles (slot 7). Once filled with the ingredients of a kettle recipe it brews for
 * BREW_TICKS, draws the recipe's power from an altar in range, and puts the brew in slot 6.
 */
class TileEntityKettle : InventoryTileEntity(8), WaterContainer {
    private var liquid: FluidStack? = null
    private var brewTicks = 0
    private var ruined = false
    private var consumeBottle = true

    /**
     * Whether the altar gave the power the last finished brew needed.
     */
    @JvmField
    var isPowered = false

    override val quantity get() = CAPACITY

    fun isFilled() = (liquid?.amount ?: 0) >= CAPACITY

    fun isRuined() = ruined

    fun setRuined() {
        ruined = true
        brewTicks = 0
        BlockUtil.notifyBlockUpdate(world, pos)
    }

    fun isReady() = !slots[RESULT_SLOT].isEmpty

    fun isBrewing() = isFilled() && !ruined && !isReady() && (0 until RESULT_SLOT).any { !slots[it].isEmpty }

    fun setConsumeBottle(consumeBottle: Boolean) {
        this.consumeBottle = consumeBottle
    }

    /**
     * The recipe the ingredients make, or null.
     */
    fun getRecipe(): KettleRecipe? = world.recipeManager.getRecipe(WitcheryRecipeTypes.KETTLE, this, world).orElse(null)

    /**
     * The recipe whose brew waits in slot 6, or null. Its ingredients are gone by then, so it is
     * found by its result.
     */
    fun getBrewRecipe(): KettleRecipe? = world.recipeManager.getRecipesForType(WitcheryRecipeTypes.KETTLE).firstOrNull {
        ItemStack.areItemsEqual(it.getRecipeOutput(), slots[RESULT_SLOT]) && ItemStack.areItemStackTagsEqual(it.getRecipeOutput(), slots[RESULT_SLOT])
    }

    /**
     * Throws the contents away: water, ingredients and brew.
     */
    fun empty() {
        liquid = null

        for (i in 0 until RESULT_SLOT + 1) {
            slots[i] = ItemStack.EMPTY
        }

        reset(false)
    }

    /**
     * Stops the brewing under way; with clearIngredients the ingredients go too.
     */
    fun reset(clearIngredients: Boolean) {
        brewTicks = 0
        ruined = false

        if (clearIngredients) {
            for (i in 0 until RESULT_SLOT) {
                slots[i] = ItemStack.EMPTY
            }
        }

        markDirty()
    }

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote || !isBrewing()) {
            return
        }

        val recipe = getRecipe()

        // All six slots must hold the recipe's ingredients before it brews.
        if (recipe == null || recipe.craft(this).isEmpty) {
            brewTicks = 0
            return
        }

        if (++brewTicks >= BREW_TICKS) {
            val source = PowerSources.findClosestPowerSource(this)
            isPowered = recipe.powerRequired <= 0f || source != null && source.consumePower(recipe.powerRequired)

            if (isPowered) {
                val result = recipe.craft(this)

                for (i in 0 until RESULT_SLOT) {
                    slots[i] = ItemStack.EMPTY
                }

                slots[RESULT_SLOT] = result
                brewTicks = 0
                BlockUtil.notifyBlockUpdate(world, pos)
            } else {
                // Without the power the brew waits, and tries again after another brewing time.
                brewTicks = 0
            }

            markDirty()
        }
    }

    /**
     * Taking the brew out of slot 6 by other means than a bottle in hand uses up one bottle from
     * slot 7 and empties the kettle; without a bottle there nothing comes out.
     */
    override fun func_70298_a(index: Int, count: Int): ItemStack {
        if (index == RESULT_SLOT && consumeBottle) {
            if (slots[BOTTLE_SLOT].item != Items.GLASS_BOTTLE || slots[RESULT_SLOT].isEmpty) {
                return ItemStack.EMPTY
            }

            slots[BOTTLE_SLOT].shrink(1)
            val taken = super.func_70298_a(index, count)

            if (slots[RESULT_SLOT].isEmpty) {
                empty()
            }

            return taken
        }

        return super.func_70298_a(index, count)
    }

    override fun func_94041_b(index: Int, stack: ItemStack) = when (index) {
        RESULT_SLOT -> false
        BOTTLE_SLOT -> stack.item == Items.GLASS_BOTTLE
        else -> true
    }

    fun canFill(fluid: Fluid?) = fluid == FluidRegistry.WATER && !isFilled()

    override fun getTankProperties(): Array<IFluidTankProperties> = arrayOf(FluidTankProperties(liquid?.copy(), CAPACITY))

    override fun fill(resource: FluidStack?, doFill: Boolean): Int {
        if (resource == null || !canFill(resource.fluid)) {
            return 0
        }

        val filled = Math.min(CAPACITY - (liquid?.amount ?: 0), resource.amount)

        if (doFill && filled > 0) {
            liquid = FluidStack(resource.fluid, (liquid?.amount ?: 0) + filled)
            markDirty()
        }

        return filled
    }

    override fun drain(resource: FluidStack?, doDrain: Boolean): FluidStack? =
        if (resource != null && resource.isFluidEqual(liquid)) drain(resource.amount, doDrain) else null

    override fun drain(maxDrain: Int, doDrain: Boolean): FluidStack? {
        val current = liquid ?: return null
        val drained = Math.min(maxDrain, current.amount)

        if (drained <= 0) {
            return null
        }

        if (doDrain) {
            liquid = if (drained == current.amount) null else FluidStack(current.fluid, current.amount - drained)
            markDirty()
        }

        return FluidStack(current.fluid, drained)
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        liquid = if (compound.hasKey("Fluid")) FluidStack.loadFluidStackFromNBT(compound.getCompoundTag("Fluid")) else null
        brewTicks = compound.getInteger("BrewTicks")
        ruined = compound.getBoolean("Ruined")
        isPowered = compound.getBoolean("Powered")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        liquid?.let { compound.setTag("Fluid", it.writeToNBT(NBTTagCompound())) }
        compound.setInteger("BrewTicks", brewTicks)
        compound.setBoolean("Ruined", ruined)
        compound.setBoolean("Powered", isPowered)
        return compound
    }

    companion object {
        const val CAPACITY = 1000
        const val BREW_TICKS = 160
        const val RESULT_SLOT = 6
        const val BOTTLE_SLOT = 7
    }
}
