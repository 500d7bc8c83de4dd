/*
 * Registers the soaring and grave brew effects in InfusedBrewEffect.REGISTRY under "witchery" ids
 * when this object first initializes, and keeps each as a field.
 */
package net.syvatro.witchery.init.infusions

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.infusion.brew.InfusedBrewEffect
import net.syvatro.witchery.infusion.brew.InfusedBrewGraveEffect
import net.syvatro.witchery.infusion.brew.InfusedBrewSoaringEffect

object WitcheryInfusedBrews {
    @JvmField
    val SOARING: InfusedBrewEffect = add("soaring", InfusedBrewSoaringEffect())
    @JvmField
    val GRAVE: InfusedBrewEffect = add("grave", InfusedBrewGraveEffect())

    private fun add(name: String, effect: InfusedBrewEffect): InfusedBrewEffect {
        InfusedBrewEffect.REGISTRY[ResourceLocation("witchery", name)] = effect

        // Returning the effect lets each field be registered and assigned in one expression.
        return effect
    }
}
