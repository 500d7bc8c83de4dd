/*
 * Supplies the generator for a brew-grown alder: a WorldGenTrees using the alder log and leaves
 * from WitcheryWoodTypes.
 */
package net.syvatro.witchery.brewing.action.effect

import java.util.Random

import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraft.world.gen.feature.WorldGenTrees
import net.syvatro.witchery.init.WitcheryWoodTypes

/**
 * Grows an alder where the brew lands, taller with strength.
 */
class GrowAlderBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : GrowTreeBrewEffect(serializer, invertible) {
    /**
     * The minimum height is 5 plus the strength plus a random 0 to 2. The false final argument
     * turns off vines.
     */
    override fun getTree(strength: Int, random: Random): WorldGenAbstractTree =
            WorldGenTrees(true, 5 + strength + random.nextInt(3), LOG, LEAVES, false)

    companion object {
        // The !! throws when the companion first loads if the alder wood type has no log or
        // leaves.
        private val LOG = WitcheryWoodTypes.ALDER.log!!.defaultState
        private val LEAVES = WitcheryWoodTypes.ALDER.leaves!!.defaultState
    }
}
