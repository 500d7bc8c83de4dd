package net.syvatro.witchery.brewing.action.effect

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionCircle
import net.syvatro.witchery.util.BlockUtil

/**
 * Raises the ground around the block hit: each solid block of the circle is stacked one block
 * higher per strength level plus one, where there is room.
 */
class BrewActionRaiseLand(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val height = 1 + modifiers.getStrength()

        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                val state = world.getBlockState(pos)

                if (state.material.isSolid && world.isBlockBreakable0(pos)) {
                    for (i in 1..height) {
                        if (!BlockUtil.setBlockIfReplaceable(world, pos.up(i), state)) {
                            break
                        }
                    }
                }
            }
        }.processFilledCircle(world, position, hitY)
    }

    private fun World.isBlockBreakable0(pos: BlockPos) = getBlockState(pos).getBlockHardness(this, pos) >= 0f
}
