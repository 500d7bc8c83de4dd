/*
 * Collision effect that clears slowness, mining fatigue and nausea from the target; the first
 * argument is unused.
 */
package net.syvatro.witchery.infusion.symbol

import java.util.function.BiConsumer

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects

object EnnervateCollisionEffect : BiConsumer<EntityLivingBase, EntityLivingBase> {
    override fun accept(ignored: EntityLivingBase, target: EntityLivingBase) {
        // Each effect is checked and removed on its own, so a target with none of them is left
        // untouched.
        if (target.func_70644_a(MobEffects.field_76421_d))
            target.func_184589_d(MobEffects.field_76421_d)

        if (target.func_70644_a(MobEffects.field_76419_f))
            target.func_184589_d(MobEffects.field_76419_f)

        if (target.func_70644_a(MobEffects.field_76431_k))
            target.func_184589_d(MobEffects.field_76431_k)
    }
}
