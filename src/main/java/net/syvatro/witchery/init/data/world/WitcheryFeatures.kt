/*
 * Passes WispyCottonFeature through register to Forge as a world generator with generation weight
 * 0, and register does the same for any other feature handed to it.
 */
package net.syvatro.witchery.init.data.world

import net.minecraftforge.fml.common.registry.GameRegistry
import net.syvatro.witchery.world.gen.feature.WispyCottonFeature
import net.syvatro.witchery.world.gen.feature.WitcheryFeature

object WitcheryFeatures {
    fun init() {
        register(WispyCottonFeature())
    }

    private fun register(feature: WitcheryFeature) {
        GameRegistry.registerWorldGenerator(feature, 0)
    }
}
