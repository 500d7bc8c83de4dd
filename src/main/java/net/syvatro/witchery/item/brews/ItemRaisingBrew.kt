/*
 * A block hit on its UP face calls raiseDead with that block and the caster; any other hit drops
 * the brew back as an item.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemRaisingBrew : ItemKettleBrew() {
	override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
		return if (hit.field_72313_a == RayTraceResult.Type.BLOCK && hit.field_178784_b == EnumFacing.UP) {
			EntityWitchProjectile.raiseDead(hit.func_178782_a(), world, caster)
			true
		} else
			dropItem(world, hit)
	}
}
