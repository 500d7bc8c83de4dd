/*
 * Applies a potion effect to every living entity near the projectile, with its length falling off
 * with distance, and makes any EntityLiving among them drop its target through EntityUtil. The
 * logic sits in the companion's impactInk so other code can reuse it with its own position and
 * box; impact always returns true.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.util.EntityUtil

class ItemInkBrew : ItemKettleBrew() {
	override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
		val pos = projectile.func_180425_c()
		val entity = hit.field_72308_g
		val bb = projectile.func_174813_aQ()
		impactInk(world, pos, entity, bb, enhanced)
		return true
	}

	companion object {
		fun impactInk(world: World, pos: BlockPos, entity: Entity?, boundingBox: AxisAlignedBB, enhanced: Boolean) {
			val radius = if (enhanced) 5.0 else 4.0

			// The projectile's box is grown by the radius sideways and by 2 vertically, and the
			// squared-distance test below trims that box to a sphere.
			val nearby = world.func_72872_a(EntityLivingBase::class.java, boundingBox.func_72314_b(radius, 2.0, radius))
			for (living in nearby) {
				val distance = living.func_174818_b(pos)
				if (distance < radius * radius) {
					// For example, with radius 4 and a squared distance of 4, the distance is 2,
					// the multiplier is 0.5 and the duration is (200 + 0.5).toInt() = 200.
					var multiplier = 1.0 - Math.sqrt(distance) / radius
					// The entity struck directly always gets the full 400, however far it is from
					// the projectile's block position.
					if (living === entity) {
						multiplier = 1.0
					}
					living.func_70690_d(PotionEffect(MobEffects.field_76440_q, (multiplier * 400.0 + 0.5).toInt(), 0))
					if (living is EntityLiving)
						EntityUtil.dropAttackTarget(living)
				}
			}
		}
	}
}
