/*
 * Supplies a new InfusedSpiritGhostWalkerEffect on each call, as a no-argument function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritGhostWalkerEffect

internal object SpiritGhostWalkerEffectFactory : () -> InfusedSpiritGhostWalkerEffect {
    override fun invoke() = InfusedSpiritGhostWalkerEffect()
}
