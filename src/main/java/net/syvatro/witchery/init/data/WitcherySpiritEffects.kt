/*
 * Registers six spirit infusion effects under string names in InfusedSpiritEffect.REGISTRY,
 * passing constructor references rather than instances. The registration runs in the object's init
 * block, so it happens when WitcherySpiritEffects is first accessed.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.infusion.spirit.InfusedSpiritDeathEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEnhancedPoppetEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritGhostWalkerEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritScreamerEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritSentinelEffect
import net.syvatro.witchery.infusion.spirit.InfusedSpiritTwisterEffect
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcherySpiritEffects : WitcheryNamespacedInitializer<InfusedSpiritEffect>(InfusedSpiritEffect.REGISTRY) {
    init {
        // The keys do not follow the class names, as with voodoo_protection for the enhanced
        // poppet effect or shrieking for the screamer.
        register("voodoo_protection", ::InfusedSpiritEnhancedPoppetEffect)
        register("sentinel", ::InfusedSpiritSentinelEffect)
        register("shrieking", ::InfusedSpiritScreamerEffect)
        register("disorientation", ::InfusedSpiritTwisterEffect)
        register("ghost_walking", ::InfusedSpiritGhostWalkerEffect)
        register("death", ::InfusedSpiritDeathEffect)
    }
}
