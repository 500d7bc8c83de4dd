package net.syvatro.witchery.dispenser

import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.syvatro.witchery.item.ItemEndlessWaterBrew

/**
 * The endless water brew pours a water source in front of the dispenser, a bucket at a time,
 * where a bucket could be emptied.
 */
class BehaviourEndlessWater : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        val brew = stack.item as ItemEndlessWaterBrew
        val world = source.world
        val pos = source.blockPos.offset(source.facing)
        val state = world.getBlockState(pos)

        if (brew.getRemaining(stack) >= 1000 && (world.isAirBlock(pos) || !state.material.isSolid || state.block.isReplaceable(world, pos))) {
            world.setBlockState(pos, Blocks.FLOWING_WATER.defaultState, 11)
            brew.use(null, stack, 1000)
        }
        return stack
    }
}
