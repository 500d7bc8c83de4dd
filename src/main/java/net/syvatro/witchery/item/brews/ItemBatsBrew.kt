/*
 * Brew whose projectile bursts into bats where it lands and slows living entities close to it.
 * impact picks the bat spot from the hit, either the touched block face or the struck entity's
 * position, then applies distance-scaled Slowness and clears mob attack targets. explodeBats
 * adjusts the spot, spawns 10 or 14 flagged bats, and plays the teleport sound with a large
 * explosion particle burst.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityBat
import net.minecraft.init.MobEffects
import net.minecraft.init.SoundEvents
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.util.EntityUtil
import net.syvatro.witchery.util.addNewParticles
class ItemBatsBrew : ItemKettleBrew() {
    override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
        // On a miss no bats appear, yet nearby entities are still slowed.
        if (hit.typeOfHit != RayTraceResult.Type.MISS) {
            when (hit.typeOfHit) {
                RayTraceResult.Type.BLOCK -> {
                    val blockPos = hit.blockPos
                    explodeBats(world, blockPos, hit.sideHit, enhanced)
                }
                else -> {
                    val entityHit = hit.entityHit
                    val position = entityHit.position

                    explodeBats(world, position, null, enhanced)
                }
            }
        }

        val r = if (enhanced) 4.0 else 3.0

        // The box reaches r to each side and 2 up and down, then is cut down to a sphere of
        // radius r.
        for (entity in world.getEntitiesWithinAABB(EntityLivingBase::class.java, projectile.entityBoundingBox.grow(r, 2.0, r))) {
            val distance = entity.getDistanceSq(projectile)

            // With enhanced r = 4, a squared distance of 4 (distance 2) passes and gives power
            // 0.5.
            if (distance < r * r) {
                val power = 1.0 - if (entity === hit.entityHit) 0.0 else Math.sqrt(distance) / r

                // Ticks are power times 100 rounded half up, so the directly hit entity gets 100.
                entity.addPotionEffect(PotionEffect(MobEffects.SLOWNESS, (power * 100 + 0.5).toInt(), 5))

                if (entity is EntityLiving)
                    EntityUtil.dropAttackTarget(entity)
            }
        }

        return true
    }

    private fun explodeBats(world: World, pos: BlockPos, side: EnumFacing?, enhanced: Boolean) {
        // A block hit starts the bats in the neighbouring space on the struck face. Entity hits
        // pass no side and keep the entity's position.
        var p = if (side == null) pos else pos.offset(side)
        if (side === EnumFacing.UP) {
            val blockState = world.getBlockState(BlockPos(p.x, pos.y, p.z))
            val material = blockState.material

            if (!material.isSolid) {
                p = p.down()
            }
        }

        // Each bat carries the WitcheryNoDrops flag in its entity data.
        for (i in 0 until if (enhanced) 14 else 10) {
            val bat = EntityBat(world)
            val nbtBat = bat.entityData

            nbtBat.setBoolean("WitcheryNoDrops", true)

            bat.setLocationAndAngles(p.x.toDouble(), p.y.toDouble(), p.z.toDouble(), 0f, 0f)
            world.spawnEntity(bat)
        }

        // Pitch lies between about 0.33 and 0.5, since the divisor ranges from 0.8 to 1.2.
        world.playSound(null, 0.5 + p.x, 0.5 + p.y, 0.5 + p.z, SoundEvents.ENTITY_ENDERMEN_TELEPORT, SoundCategory.PLAYERS, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
        world.addNewParticles(EnumParticleTypes.EXPLOSION_LARGE, p.x + 0.5, p.y + 0.5, p.z + 0.5, 0.0, 40, 3.0, 3.0)
    }
}
