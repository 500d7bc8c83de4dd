/*
 * Gives each instance its own deadline in ticks and a fulfilment roll whose chance switches to the
 * forced probability once the prediction is past due.
 */
package net.syvatro.witchery.prediction

import net.minecraft.world.World
import net.syvatro.witchery.config.WitcheryConfigOptions

abstract class PredictionAlwaysForced(weight: Int, translationKey: String, val duration: Int) : Prediction(weight, translationKey) {
    override fun isPredictionPastDue(ticks: Int): Boolean {
        return ticks > duration
    }

    /**
     * Both config values are read on a 0 to 100 scale. Callers roll only after their own block
     * checks pass.
     */
    protected fun shouldActivate(world: World, isPastDue: Boolean): Boolean {
        return world.field_73012_v.nextDouble() * 100 < if (isPastDue) WitcheryConfigOptions.predictionForceFulfillmentProbability else WitcheryConfigOptions.predictionRegularFulfillmentProbability
    }
}
