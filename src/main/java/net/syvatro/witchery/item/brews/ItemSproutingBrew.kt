/*
 * On a block hit, grows a branch out from the struck face, passing 15 (or 20 when enhanced) and
 * the projectile's box, and reports success. Any other hit falls back to dropItem, whose result
 * becomes the return value.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemSproutingBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean
    ): Boolean {
        return if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            EntityWitchProjectile.growBranch(
                hit.blockPos,
                world,
                hit.sideHit,
                if (enhanced) 20 else 15,
                projectile.entityBoundingBox
            )
            true
        } else {
            dropItem(world, hit)
        }
    }
}
