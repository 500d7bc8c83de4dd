/*
 * Supplies a new InfusedSpiritDeathEffect on each call, as a no-argument function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritDeathEffect

internal object SpiritDeathEffectFactory : () -> InfusedSpiritDeathEffect {
    override fun invoke() = InfusedSpiritDeathEffect()
}
