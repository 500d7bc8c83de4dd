/*
 * Registers two slow-falling potion types, a short one and a longer variant, through add0 into the
 * potion type registry wrapper.
 */
package net.syvatro.witchery.init.potions

import net.minecraft.potion.PotionEffect
import net.minecraft.potion.PotionType
import net.syvatro.witchery.init.WitcheryContentRegistry
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.registry.RegistryWrappers

object WitcheryPotionTypes : WitcheryContentRegistry<PotionType>(RegistryWrappers.POTION_TYPES) {
    @JvmField
    val SLOW_FALLING = add0(
        "slow_falling",
        PotionType(PotionEffect(WitcheryPotionEffects.SLOW_FALLING, 1_800))
    )

    /**
     * Reuses the base name "slow_falling" so it shares naming with the short type, and lasts 4,800
     * ticks against 1,800.
     */
    @JvmField
    val LONG_SLOW_FALLING = add0(
        "long_slow_falling",
        PotionType("slow_falling", PotionEffect(WitcheryPotionEffects.SLOW_FALLING, 4_800))
    )
}
