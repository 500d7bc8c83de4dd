/*
 * Burns each living entity within 1.5 blocks of the spell with demonic damage that rises as the
 * caster's health falls. Players are scaled by their max health, and each victim gets a flint
 * sound and 20 flame particles.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.util.damage.DemonicDamageSource
import net.syvatro.witchery.util.addNewParticles

class IgnianimaSymbolEffect : ProjectileSymbolEffect(2, true, false, true, 0) {
    init {
        color = 0xFFE760
        size = 3f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // The grown box also catches its corners; the squared-distance check below trims it to a
        // 1.5-block sphere.
        for (hitEntity in world.getEntitiesWithinAABB(EntityLivingBase::class.java, spell.entityBoundingBox.grow(1.5))) {

            if (spell.getDistanceSq(hitEntity) > 1.5 * 1.5) {
                continue
            }

            val scale: Float
            if (hitEntity is EntityPlayer) {
                // A player with 40 max health takes twice the damage.
                scale = hitEntity.maxHealth / 20.0f
            } else {
                scale = 1.0f
            }

            var damage: Float
            // This is the caster's health on a 20-point scale. Above 19 gives 2 damage, above 15
            // gives 3, above 10 gives 5, and otherwise the damage is 6 plus half the gap to 12, so
            // 8 gives 8 and 0 gives 12.
            val ownerLife = 20.0f * (caster.health / caster.maxHealth)
            if (ownerLife > 19.0f) {
                damage = 2.0f
            } else if (ownerLife > 15.0f) {
                damage = 3.0f
            } else if (ownerLife > 10.0f) {
                damage = 5.0f
            } else {
                damage = 6.0f + (12.0f - ownerLife) / 2.0f
            }

            damage *= scale
            hitEntity.attackEntityFrom(DemonicDamageSource(caster), damage)
            hitEntity.playSound(
                SoundEvents.ITEM_FLINTANDSTEEL_USE,
                0.5f,
                0.4f / (hitEntity.world.rand.nextFloat() * 0.4f + 0.8f)
            )
            world.addNewParticles(EnumParticleTypes.FLAME, hitEntity.posX, hitEntity.posY, hitEntity.posZ,
                0.0, 20, 0.0, 0.0
            )
        }
    }
}
