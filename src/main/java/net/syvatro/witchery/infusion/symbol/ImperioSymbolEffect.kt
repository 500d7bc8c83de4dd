/*
 * Enslaves a mob struck directly by the projectile for a player caster, and marks success with a
 * sound and spell particles.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.potion.PotionEnslaved

class ImperioSymbolEffect : ProjectileSymbolEffect(10, true, false, false, 0) {
    init {
        color = 0xA30FFF
        size = 1.5f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        val target = hit.entityHit

        // Every condition must hold: a player caster, an entity hit, and an EntityLiving that
        // canCreatureBeEnslaved accepts. setEnslaverForMob comes last, so it runs only after the
        // other checks pass, and it must return true.
        if (caster is EntityPlayer && hit.typeOfHit == RayTraceResult.Type.ENTITY && target is EntityLiving &&
            PotionEnslaved.canCreatureBeEnslaved(target) && PotionEnslaved.setEnslaverForMob(target, caster)) {
            target.playSound(SoundEvents.ENTITY_ZOMBIE_INFECT, 0.5f, 0.4f / (target.world.rand.nextFloat() * 0.4f + 0.8f))
            (world as WorldServer).spawnParticle(EnumParticleTypes.SPELL, target.posX, target.posY, target.posZ, 20, 1.0, 2.0, 1.0, 0.0)

        }
    }
}
