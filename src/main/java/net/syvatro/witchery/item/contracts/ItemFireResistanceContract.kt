/*
 * Applies the MobEffects.field_76426_n potion effect to any target for 18000 ticks, about 15
 * minutes at 20 ticks a second, and always returns true.
 */
package net.syvatro.witchery.item.contracts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect

class ItemFireResistanceContract : ItemActivatableContract() {
    override fun activate(targetEntity: EntityLivingBase): Boolean {
        targetEntity.func_70690_d(PotionEffect(MobEffects.field_76426_n, 18000))
        return true
    }
}
