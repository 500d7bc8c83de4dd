/*
 * Supplies a new InfusedSpiritScreamerEffect on each call, as a no-argument function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritScreamerEffect

internal object SpiritScreamerEffectFactory : () -> InfusedSpiritScreamerEffect {
    override fun invoke() = InfusedSpiritScreamerEffect()
}
