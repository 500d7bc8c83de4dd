/*
 * Declares the four infusions, pairing each name with a factory lambda and handing them through
 * add to the namespaced initializer backed by Infusion.REGISTRY the first time this object is
 * accessed.
 */
package net.syvatro.witchery.init.infusions

import net.syvatro.witchery.infusion.InfernalInfusion
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.infusion.LightInfusion
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.infusion.OverworldInfusion
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryInfusions : WitcheryNamespacedInitializer<Infusion>(Infusion.REGISTRY) {
    init {
        add("light") { LightInfusion() }
        add("overworld") { OverworldInfusion() }
        add("otherwhere") { OtherwhereInfusion() }
        add("infernal") { InfernalInfusion() }
    }
}
