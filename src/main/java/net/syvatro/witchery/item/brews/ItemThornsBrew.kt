/*
 * Turns a witch-projectile hit into cactus growth. A block hit plants a column at the struck
 * block, and an entity hit tries to ring the target with four columns. If planting fails, the brew
 * comes back as a dropped item stack and impact returns false. A hit of any other type drops
 * nothing and returns false.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemThornsBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean
    ): Boolean {
        when (hit.typeOfHit) {
            RayTraceResult.Type.BLOCK -> {
                // Planting is tried only on a top face or on an existing cactus. A side hit on any
                // other block goes straight to the drop.
                if (hit.sideHit == EnumFacing.UP || world.getBlockState(hit.blockPos).block === Blocks.CACTUS) {
                    val height = if (enhanced) 4 else 3
                    if (EntityWitchProjectile.plantCactus(world, hit.blockPos, height)) {
                        return true
                    }
                }
                // The drop lands at the centre of the block next to the struck face. For example,
                // a hit on the east face of (10, 64, 3) drops at (11.5, 64.5, 3.5).
                val pos = hit.blockPos.offset(hit.sideHit)
                world.spawnEntity(
                    EntityItem(
                        world,
                        pos.x + 0.5, pos.y + 0.5, pos.z + 0.5,
                        ItemStack(this)
                    )
                )
                return false
            }

            RayTraceResult.Type.ENTITY -> {
                val height = if (enhanced) 2 else 1
                val pos = hit.entityHit.position
                // The && chain stops at the first failure. Later sides are never tried, and cacti
                // already planted stay in place even though the brew is still dropped.
                var success = EntityWitchProjectile.plantCactus(world, pos.east(), height)
                success =
                    success && EntityWitchProjectile.plantCactus(world, pos.west(), height)
                success =
                    success && EntityWitchProjectile.plantCactus(
                        world,
                        pos.south(),
                        height
                    )
                success =
                    success && EntityWitchProjectile.plantCactus(
                        world,
                        pos.north(),
                        height
                    )
                if (!success) {
                    world.spawnEntity(
                        EntityItem(
                            world, hit.entityHit.posX, hit.entityHit.posY, hit.entityHit.posZ,
                            ItemStack(this)
                        )
                    )
                    return false
                }
                return true
            }

            else -> {}
        }
        return false
    }
}
