/*
 * Healing effect that turns food into health. A target below max health heals up to 5, and a
 * player pays the same amount from the food level. Each heal also adds brief nausea, a sound and
 * 20 splash particles. Non-players count as having 5 food, so when hurt they are always healed by
 * 5.
 */
package net.syvatro.witchery.infusion.symbol

import java.util.function.BiConsumer

import kotlin.math.min

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.world.World
import net.syvatro.witchery.util.addNewParticles

class EpiskeyPerformEffect(private val world: World) : BiConsumer<EntityLivingBase, EntityLivingBase> {
    override fun accept(ignored: EntityLivingBase, target: EntityLivingBase) {
        val hasFood = target is EntityPlayer
        val currentFood = if (hasFood) {
            val stats = (target as EntityPlayer).func_71024_bL()
            stats.func_75116_a()
        } else
            5

        // Food must be above 1; a player with food 3 heals 3 and food drops to 0.
        if (currentFood > 1 && target.func_110143_aJ() < target.func_110138_aP()) {
            target.func_70691_i(min(5, currentFood).toFloat())

            if (hasFood) {
                val stats = (target as EntityPlayer).func_71024_bL()
                stats.func_75122_a(-min(5, currentFood), 0.0f)
            }

            if (!target.func_70644_a(MobEffects.field_76431_k))
                target.func_70690_d(PotionEffect(MobEffects.field_76431_k, 20 * 4))

            target.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_189110_fE, SoundCategory.PLAYERS, 0.5f, 0.4f / (target.field_70170_p.field_73012_v.nextFloat() * 0.4f + 0.8f))
            // The sound goes through the target's world, while the particles go through the world
            // given to the constructor.
            world.addNewParticles(EnumParticleTypes.WATER_SPLASH, target.field_70165_t, target.field_70163_u, target.field_70161_v, 0.0, 20)
        }
    }
}
