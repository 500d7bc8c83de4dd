/*
 * Supplies a new InfusedSpiritTwisterEffect on each call, as a no-argument function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritTwisterEffect

internal object SpiritTwisterEffectFactory : () -> InfusedSpiritTwisterEffect {
    override fun invoke() = InfusedSpiritTwisterEffect()
}
