/*
 * Supplies a fresh InfusedSpiritEnhancedPoppetEffect each time it is invoked, as a no-argument
 * function object.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritEnhancedPoppetEffect

internal object SpiritEnhancedPoppetEffectFactory : () -> InfusedSpiritEnhancedPoppetEffect {
    override fun invoke() = InfusedSpiritEnhancedPoppetEffect()
}
