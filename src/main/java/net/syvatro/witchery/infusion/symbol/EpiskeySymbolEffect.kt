/*
 * Heals living targets around the casting player and pays for the healing with each player
 * target's food. perform picks a radius from the level, builds a hit result on the player, and
 * applyEntityEffect runs the heal lambda on each target. The lambda also adds brief nausea, a
 * sound and a water splash.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.util.addNewParticles
class EpiskeySymbolEffect : SymbolEffect(1, false, false, false, 0) {

    override fun perform(world: World, player: EntityPlayer, level: Int) {
        val radius: Double

        // Level 1 gives radius 0 and level 2 gives 2; any other level, including 0 or a negative
        // one, gives 4.
        if (level == 1)
            radius = 0.0
        else if (level == 2)
            radius = 2.0
        else
            radius = 4.0

        // The hit result is built on the player, so the effect is centred on the caster.
        val mop = RayTraceResult(player)

        applyEntityEffect(world, player, mop, player, radius) { _: EntityLivingBase, target: EntityLivingBase ->
            val hasFood = target is EntityPlayer
            // Targets that are not players count as having 5 food and lose none.
            val currentFood = if (hasFood) (target as EntityPlayer).foodStats.foodLevel else 5

            // With food 3 the target heals 3 and its food drops by 3 to 0; food of 1 or less heals
            // nothing.
            if (currentFood > 1 && target.health < target.maxHealth) {
                target.heal(Math.min(5, currentFood).toFloat())

                if (hasFood) {
                    (target as EntityPlayer).foodStats.addStats(-Math.min(5, currentFood), 0.0f)
                }

                if (!target.isPotionActive(MobEffects.NAUSEA))
                    target.addPotionEffect(PotionEffect(MobEffects.NAUSEA, 80))

                // The pitch falls between about 0.33 and 0.5.
                target.world.playSound(null, target.position, SoundEvents.ENTITY_SMALL_SLIME_JUMP, SoundCategory.PLAYERS, .5f, .4f / (target.world.rand.nextFloat() * .4f + .8f))
                world.addNewParticles(EnumParticleTypes.WATER_SPLASH, target.posX, target.posY, target.posZ, 0.0, 20)
            }
        }
    }
}
