/*
 * Turns a wasting brew's impact into a wasting explosion through
 * EntityWitchProjectile.explodeWasting. The explosion is centred on the struck entity's
 * func_180425_c for ENTITY hits, and on hit.func_178782_a() for every other hit type.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemWastingBrew : ItemKettleBrew(false) {
    override fun impact(world: World, projectile: EntityWitchProjectile, caster: EntityLivingBase?, hit: RayTraceResult, enhanced: Boolean): Boolean {
        var pos: BlockPos

        if (hit.field_72313_a == RayTraceResult.Type.ENTITY) {
            val entity = hit.field_72308_g
            pos = entity.func_180425_c()
        } else {
            pos = hit.func_178782_a()
        }
        // Every impact is reported as handled. hit.field_72308_g is passed on unchanged even when
        // the hit type is not ENTITY.
        EntityWitchProjectile.explodeWasting(world, pos, hit.field_72308_g, projectile.func_174813_aQ(), enhanced)
        return true
    }
}
