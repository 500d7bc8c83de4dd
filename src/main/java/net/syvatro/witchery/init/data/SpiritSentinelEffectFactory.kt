/*
 * Supplies a new InfusedSpiritSentinelEffect on each call, as a no-argument function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritSentinelEffect

internal object SpiritSentinelEffectFactory : () -> InfusedSpiritSentinelEffect {
    override fun invoke() = InfusedSpiritSentinelEffect()
}
