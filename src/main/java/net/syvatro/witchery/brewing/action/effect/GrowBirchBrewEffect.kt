/*
 * Supplies the generator for a brew-grown birch: WorldGenTrees using the birch variant of the
 * first log and leaf blocks.
 */
package net.syvatro.witchery.brewing.action.effect

import java.util.Random

import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.minecraft.block.BlockOldLeaf
import net.minecraft.block.BlockOldLog
import net.minecraft.block.BlockPlanks
import net.minecraft.init.Blocks

/**
 * Grows a birch where the brew lands, taller with strength.
 */
class GrowBirchBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : GrowTreeBrewEffect(serializer, invertible) {
    /**
     * The minimum height is 5 plus the strength plus a random 0 to 2, so strength 0 gives 5 to 7.
     * The true argument makes block placement notify the world.
     */
    override fun getTree(strength: Int, random: Random): WorldGenAbstractTree =
            WorldGenTrees(true, 5 + strength + random.nextInt(3), LOG, LEAVES, false)

    companion object {
        // VARIANT picks birch from the shared log block. Without it, the default state would be
        // oak.
        private val LOG = Blocks.LOG.defaultState.withProperty(BlockOldLog.VARIANT, BlockPlanks.EnumType.BIRCH)
        private val LEAVES = Blocks.LEAVES.defaultState.withProperty(BlockOldLeaf.VARIANT, BlockPlanks.EnumType.BIRCH)
    }
}
