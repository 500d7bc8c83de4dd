/*
 * Spawns webs where a web brew lands through EntityWitchProjectile.explodeWeb. Block hits pass the
 * hit's field_178784_b, while entity hits pass null in its place. The return value reports whether
 * the hit type was one of the two handled kinds.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.minecraft.entity.EntityLivingBase

class ItemWebsBrew : ItemKettleBrew(false) {

    override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
        when (hit.field_72313_a) {
            RayTraceResult.Type.BLOCK -> {
                EntityWitchProjectile.explodeWeb(world, hit.func_178782_a(), hit.field_178784_b, enhanced)
                return true
            }
            RayTraceResult.Type.ENTITY -> {
                val entity = hit.field_72308_g
                EntityWitchProjectile.explodeWeb(world, entity.func_180425_c(), null, enhanced)
                return true
            }
            else -> {
                // Any hit type other than BLOCK or ENTITY spawns nothing and returns false.
                return false
            }
        }
    }

}
