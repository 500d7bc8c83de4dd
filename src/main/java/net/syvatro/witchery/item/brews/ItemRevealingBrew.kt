/*
 * Clears concealment from living entities around a witch-projectile impact. impact collects
 * entities in a cube grown by the radius around the projectile's box. It keeps only those within
 * that radius as a sphere and passes each one to affectEntity. affectEntity sits in the companion
 * object, so it can be called without a brew instance. It strips the invisibility potion and the
 * invisible flag, reverts players in one particular alternate form with a sound and smoke, and
 * clears a spectre's obscured state.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpectre
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension
class ItemRevealingBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean
    ): Boolean {
        // Radius in blocks is 5, or 8 when enhanced.
        val r = if (enhanced) 8.0 else 5.0

        for (entityLiving in world.getEntitiesWithinAABB(
            EntityLivingBase::class.java,
            projectile.entityBoundingBox.grow(r)
        )) {
            val distanceSq = entityLiving.getDistanceSq(projectile)

            // The box query returns a cube, and comparing squared distance against r*r trims its
            // corners. With r = 5, an entity offset 3 and 3 blocks (distance squared 18) is
            // affected, but one offset 4 and 4 (32) is skipped.
            if (distanceSq <= r * r) {
                affectEntity(entityLiving)
            }
        }

        // Reports success whether or not any entity was in range.
        return true
    }

    companion object {
        fun affectEntity(entity: EntityLivingBase) {
            if (entity.isPotionActive(MobEffects.INVISIBILITY)) {
                entity.removePotionEffect(MobEffects.INVISIBILITY)
            }

            if (entity.isInvisible) {
                entity.isInvisible = false
            }

            if (entity is EntityPlayer) {
                val playerEx = entity.extension

                if (playerEx.currentForm == WitcheryAlternateForms.PLAYER) {
                    // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about
                    // 0.33 and 0.5.
                    entity.world.playSound(
                        null,
                        entity.position,
                        WitcherySounds.ENTITY_VAMPIRE_POOF,
                        SoundCategory.PLAYERS,
                        0.5f,
                        0.4f / (entity.rng.nextFloat() * 0.4f + 0.8f)
                    )

                    entity.world.addNewParticles(EnumParticleTypes.SMOKE_NORMAL,
                        entity.posX,
                        entity.posY,
                        entity.posZ,
                        0.0,
                        20,
                        0.5,
                        2.0
                    )

                    // The form is cleared only after the sound and smoke, and only when it matched
                    // the form compared above.
                    playerEx.currentForm = null
                }
            }

            if (entity is EntitySpectre && entity.isObscured) {
                entity.isObscured = false
            }
        }
    }
}
