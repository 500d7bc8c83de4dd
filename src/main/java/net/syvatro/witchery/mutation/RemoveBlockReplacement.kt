/*
 * Clears the target block to air; match uses it for cells without a replacement.
 */
package net.syvatro.witchery.mutation

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object RemoveBlockReplacement : BlockReplacement {
    override fun process(world: World, position: BlockPos) {
        world.setBlockToAir(position)
    }
}
