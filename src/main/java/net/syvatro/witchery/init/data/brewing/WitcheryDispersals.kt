/*
 * Registers four dispersal kinds in Dispersal.REGISTRY, each as a new instance under a string key
 * passed to add0, and exposes them as static fields to Java.
 */
package net.syvatro.witchery.init.data.brewing

import kotlin.jvm.JvmField

import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.GasDispersal
import net.syvatro.witchery.brewing.InstantDispersal
import net.syvatro.witchery.brewing.LiquidDispersal
import net.syvatro.witchery.brewing.TriggeredDispersal
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryDispersals : WitcheryNamespacedInitializer<Dispersal>(Dispersal.REGISTRY) {
    @JvmField
    val INSTANT = add0("instant", InstantDispersal())

    @JvmField
    val GAS = add0("gas", GasDispersal())

    @JvmField
    val LIQUID = add0("liquid", LiquidDispersal())

    @JvmField
    val TRIGGERED = add0("triggered", TriggeredDispersal())
}
