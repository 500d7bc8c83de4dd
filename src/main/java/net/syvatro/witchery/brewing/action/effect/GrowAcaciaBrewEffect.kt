package net.syvatro.witchery.brewing.action.effect

import java.util.Random

import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.minecraft.init.Blocks

/**
 * Grows an acacia, of the second kind of log and leaves, where the brew lands.
 */
class GrowAcaciaBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : GrowTreeBrewEffect(serializer, invertible) {
    override fun getTree(strength: Int, random: Random): WorldGenAbstractTree =
            WorldGenTrees(true, 5 + strength + random.nextInt(3), LOG, LEAVES, false)

    companion object {
        private val LOG = Blocks.LOG2.defaultState
        private val LEAVES = Blocks.LEAVES2.defaultState
    }
}
