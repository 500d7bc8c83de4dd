/*
 * Supplies the generator for a brew-grown dark oak: WorldGenTrees fed dark oak blocks from the
 * second log and leaf blocks.
 */
package net.syvatro.witchery.brewing.action.effect

import java.util.Random

import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.minecraft.init.Blocks
import net.minecraft.block.BlockNewLeaf
import net.minecraft.block.BlockNewLog
import net.minecraft.block.BlockPlanks

/**
 * Grows a dark oak, of the second kind of log and leaves, where the brew lands.
 */
class GrowDarkOakBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : GrowTreeBrewEffect(serializer, invertible) {
    /**
     * Base 6 matches spruce as the highest base among these tree effects. Strength 2 gives a
     * minimum of 8 to 10.
     */
    override fun getTree(strength: Int, random: Random): WorldGenAbstractTree =
            WorldGenTrees(true, 6 + strength + random.nextInt(3), LOG, LEAVES, false)

    companion object {
        // LOG2 and LEAVES2 hold more than one wood type, so the VARIANT property must name
        // DARK_OAK explicitly.
        private val LOG = Blocks.LOG2.defaultState.withProperty(BlockNewLog.VARIANT, BlockPlanks.EnumType.DARK_OAK)
        private val LEAVES = Blocks.LEAVES2.defaultState.withProperty(BlockNewLeaf.VARIANT, BlockPlanks.EnumType.DARK_OAK)
    }
}
