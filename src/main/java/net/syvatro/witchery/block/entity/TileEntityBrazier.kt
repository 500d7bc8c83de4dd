package net.syvatro.witchery.block.entity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.math.AxisAlignedBB
import net.syvatro.witchery.common.PowerSources
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.brazier.BrazierRecipe
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.recipeManager

/**
 * The brazier burns the ingredients of a brazier recipe (slots 0 to 2) once lit. While it burns,
 * the recipe acts each tick and on the players near it; after its burn time the ingredients are
 * gone and the recipe's end takes effect. A recipe that needs power takes it from an altar in
 * range when lit, one unit per second of burning, and is not lit without it.
 */
class TileEntityBrazier : InventoryTileEntity(4) {
    /**
     * The redstone signal at the last neighbour update; the block lights the brazier on a rising
     * edge.
     */
    @JvmField
    var previousRedstoneState = false

    private var recipe: BrazierRecipe? = null
    private var burnTicks = 0L
    private val players = HashSet<EntityPlayer>()

    fun isBurning() = recipe != null

    /**
     * Lights the brazier when its contents make a recipe.
     */
    fun begin() {
        if (world.isRemote || isBurning()) {
            return
        }

        val found = world.recipeManager.getRecipe(WitcheryRecipeTypes.BRAZIER, this, world).orElse(null) ?: return

        if (found.needsPower) {
            val source = PowerSources.findClosestPowerSource(this)

            if (source == null || !source.consumePower(found.burnTime / 20f)) {
                return
            }
        }

        recipe = found
        burnTicks = 0
        BlockUtil.notifyBlockUpdate(world, pos)
        markDirty()
    }

    /**
     * Puts the fire out and empties the brazier.
     */
    fun reset() {
        for (player in players) {
            recipe?.removePlayer(player)
        }

        players.clear()
        recipe = null
        burnTicks = 0
        slots.clear()

        if (hasWorld()) {
            BlockUtil.notifyBlockUpdate(world, pos)
        }

        markDirty()
    }

    override fun func_73660_a() {
        super.func_73660_a()

        val burning = recipe ?: return

        if (world.isRemote) {
            return
        }

        burning.onBurning(world, pos, burnTicks)
        updatePlayers(burning)

        if (++burnTicks >= burning.burnTime) {
            burning.onBurnt(world, pos)
            reset()
        }
    }

    private fun updatePlayers(burning: BrazierRecipe) {
        val near = world.getEntitiesWithinAABB(EntityPlayer::class.java, AxisAlignedBB(pos).grow(PLAYER_RANGE)).toSet()

        for (player in near - players) {
            burning.addPlayer(player)
        }

        for (player in players - near) {
            burning.removePlayer(player)
        }

        players.clear()
        players += near
    }

    override fun func_94041_b(index: Int, stack: ItemStack) = !isBurning()

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        previousRedstoneState = compound.getBoolean("Redstone")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setBoolean("Redstone", previousRedstoneState)
        return compound
    }

    companion object {
        const val PLAYER_RANGE = 16.0
    }
}
