/*
 * Scans a cube centred on the block hit and turns every brew gas or brew liquid block inside it
 * into air.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.init.WitcheryBlocks

/**
 * Clears the gas and liquid brews around the block hit.
 */
class DissipateBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The half-width is hitY plus twice the strength. For example, hitY 1 at strength 2 gives
        // 5.
        val radius = hitY + 2 * modifiers.getStrength()

        // The box is inclusive at both corners, so it is 2 * radius + 1 blocks per side. A radius
        // of 5 checks 11 × 11 × 11 = 1331 positions.
        for (pos in BlockPos.getAllInBox(position.add(-radius, -radius, -radius), position.add(radius, radius, radius))) {
            val block = world.getBlockState(pos).block

            if (block == WitcheryBlocks.BREW_GAS || block == WitcheryBlocks.BREW_LIQUID) {
                world.setBlockToAir(pos)
            }
        }
    }
}
