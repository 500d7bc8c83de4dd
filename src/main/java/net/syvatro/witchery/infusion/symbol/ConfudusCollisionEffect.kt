/*
 * Collision effect that gives the target nausea for 600 ticks, which is 30 seconds; the first
 * argument is unused.
 */
package net.syvatro.witchery.infusion.symbol

import java.util.function.BiConsumer

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect

object ConfudusCollisionEffect : BiConsumer<EntityLivingBase, EntityLivingBase> {
    override fun accept(ignored: EntityLivingBase, target: EntityLivingBase) {
        // Nausea that is already active is left as it is, not refreshed.
        if (!target.func_70644_a(MobEffects.field_76431_k))
            target.func_70690_d(PotionEffect(MobEffects.field_76431_k, 20 * 30))
    }
}
