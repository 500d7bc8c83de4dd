package net.syvatro.witchery.brewing.action.effect

import net.minecraft.block.material.Material
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.util.BlockActionSphere

/**
 * Holds back the water: water around the block hit, two blocks past the radius, is taken away
 * for 200 ticks (as modified) and then returns, as the lava hold does for lava.
 */
class TidalHoldBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        if (!world.isRemote) {
            object : BlockActionSphere() {
                override fun onBlock(world: World, pos: BlockPos) {
                    if (world.getBlockState(pos).material == Material.WATER) {
                        WitcheryBlocks.REMOVED.replaceBlockAt(world, pos, modifiers.getModifiedDuration(200))
                    }
                }
            }.drawFilledSphere(world, position, Math.max(hitY + 2, 1))
        }
    }
}
