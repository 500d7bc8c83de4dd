/*
 * Declares the imp player effects against the ImpPlayerEffect registry passed to the initializer
 * base, with one delegated property for each effect name.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.infusion.effect.EvaporationImpEffect
import net.syvatro.witchery.infusion.effect.FireTouchImpEffect
import net.syvatro.witchery.infusion.effect.ImpPlayerEffect
import net.syvatro.witchery.infusion.effect.MeltingTouchImpEffect
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

public object WitcheryImpEffects : WitcheryNamespacedInitializer<ImpPlayerEffect>(ImpPlayerEffect.REGISTRY) {
    /**
     * Each entry pairs a distinct name with a lambda that constructs the effect, and the property
     * yields whatever register's delegate supplies.
     */
    val fireTouch by register("fire_touch") { FireTouchImpEffect() }
    val evaporation by register("evaporation") { EvaporationImpEffect() }
    val meltingTouch by register("melting_touch") { MeltingTouchImpEffect() }
}
