/*
 * Supplies the generator for a brew-grown hawthorn: a WorldGenTrees using the hawthorn log and
 * leaves from WitcheryWoodTypes.
 */
package net.syvatro.witchery.brewing.action.effect

import java.util.Random

import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.syvatro.witchery.init.WitcheryWoodTypes

/**
 * Grows a hawthorn where the brew lands, taller with strength.
 */
class GrowHawthornBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : GrowTreeBrewEffect(serializer, invertible) {
    /**
     * Base 4 makes this one of the shortest trees here. Strength 0 gives a minimum of 4 to 6, with
     * vines off.
     */
    override fun getTree(strength: Int, random: Random): WorldGenAbstractTree =
            WorldGenTrees(true, 4 + strength + random.nextInt(3), LOG, LEAVES, false)

    companion object {
        // The !! throws when the companion loads if the hawthorn log or leaves are unset.
        private val LOG = WitcheryWoodTypes.HAWTHORN.log!!.defaultState
        private val LEAVES = WitcheryWoodTypes.HAWTHORN.leaves!!.defaultState
    }
}
