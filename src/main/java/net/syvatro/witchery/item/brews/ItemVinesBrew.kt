/*
 * Grows vines on the side face of a struck block, first downwards and then upwards, following the
 * wall as it steps in or out. pos tracks the wall block, and each vine goes into its open
 * neighbour in the direction of the hit face. isNotSolidOrLeaves decides what counts as open.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.block.BlockVine
import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemVinesBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean
    ): Boolean {
        if (hit.typeOfHit != RayTraceResult.Type.BLOCK || hit.sideHit == EnumFacing.DOWN || hit.sideHit == EnumFacing.UP) {
            // The drop height is 1.5 above the hit point, or 0.5 below it when the bottom face was
            // struck.
            world.spawnEntity(
                EntityItem(
                    world, hit.hitVec.x, hit.hitVec.y + (if (hit.sideHit == EnumFacing.DOWN) -1 else 1) + 0.5, hit.hitVec.z + 0.5,
                    ItemStack(this)
                )
            )
            return false
        }

        val vine = Blocks.VINE
        var state = vine.defaultState

        val axis = hit.sideHit.axis

        // Only side hits reach this point, so this branch always runs. The vine gets the face
        // property opposite the hit face, which points back at the wall it hangs on.
        if (axis.isHorizontal) {
            val props = BlockVine.ALL_FACES
            val facing = hit.sideHit.opposite

            state = state.withProperty(props[facing.index - 1], true)
        }

        // pos must end up as a solid wall block whose neighbour beyond the hit face is open. If
        // that neighbour is already open, pos steps out only when the struck block is not solid.
        // If the neighbour is blocked, pos steps out onto it.
        var pos: BlockPos = hit.blockPos
        if (isNotSolidOrLeaves(world.getBlockState(pos.offset(hit.sideHit)).material)) {
            if (!world.getBlockState(pos).material.isSolid) {
                pos = pos.offset(hit.sideHit)
            }
        } else {
            pos = pos.offset(hit.sideHit)
        }

        // Grow vines downwards along the wall
        while (isNotSolidOrLeaves(world.getBlockState(pos.offset(hit.sideHit)).material) && world.getBlockState(
                pos
            ).material.isSolid && pos.getY() > 0
        ) {
            // Flag 3 notifies neighbours and sends the change to clients.
            world.setBlockState(pos.offset(hit.sideHit), state, 3)
            val p = pos.offset(hit.sideHit)
            if (world.isRemote) {
                for (i in 0..19) world.spawnParticle(
                    EnumParticleTypes.EXPLOSION_NORMAL,
                    (p.getX()).toDouble() + world.rand.nextDouble() * 2 - 0.5,
                    (p.getY()).toDouble() + world.rand.nextDouble() + 0.5,
                    (p.getZ()).toDouble() + world.rand.nextDouble() * 2 - 0.5,
                    0.0, 0.0, 0.0
                )
            }
            pos = pos.down()

            // When the wall below no longer fits, pos steps one block outward to follow a wall
            // that juts out, and an enhanced brew may step a second time. The loop condition then
            // decides whether growth continues.
            if (!(isNotSolidOrLeaves(world.getBlockState(pos.offset(hit.sideHit)).material) && world.getBlockState(pos)
                    .material.isSolid)
            ) {
                pos = pos.offset(hit.sideHit)

                if (enhanced && !(isNotSolidOrLeaves(world.getBlockState(pos.offset(hit.sideHit)).material) && world.getBlockState(
                        pos
                    ).material.isSolid)
                ) {
                    pos = pos.offset(hit.sideHit)
                }
            }
        }

        // Upward growth restarts above the struck block. When that block is not solid, pos steps
        // back into the wall, twice when enhanced, so the vines follow a receding wall.
        pos = hit.blockPos.up()
        if (!world.getBlockState(pos).material.isSolid) {
            pos = pos.offset(hit.sideHit.opposite)
            if (enhanced && !world.getBlockState(pos).material.isSolid) {
                pos = pos.offset(hit.sideHit.opposite)
            }
        }

        // Grow vines upwards along the wall
        while (isNotSolidOrLeaves(
                world.getBlockState(
                    pos.offset(hit.sideHit)
                ).material
            ) && world.getBlockState(pos).material.isSolid && pos.getY() < 256
        ) {
            world.setBlockState(
                pos.offset(hit.sideHit),
                state,
                3
            )
            val p: BlockPos = pos.offset(hit.sideHit)
            if (world.isRemote) {
                for (i in 0..19) world.spawnParticle(
                    EnumParticleTypes.EXPLOSION_NORMAL,
                    (p.getX()).toDouble() + world.rand.nextDouble() * 2 - 0.5,
                    (p.getY()).toDouble() + world.rand.nextDouble() + 0.5,
                    (p.getZ()).toDouble() + world.rand.nextDouble() * 2 - 0.5,
                    0.0, 0.0, 0.0
                )
            }
            pos = pos.up()

            if (!world.getBlockState(pos).material.isSolid) {
                pos = pos.offset(hit.sideHit.opposite)
                if (enhanced && !world.getBlockState(pos).material.isSolid) {
                    pos = pos.offset(hit.sideHit.opposite)
                }
            }
        }

        // Returns true even if neither loop placed a vine.
        return true
    }

    /**
     * Leaves count as open, so vines are placed over them.
     */
    private fun isNotSolidOrLeaves(m: Material): Boolean {
        return !m.isSolid || m === Material.LEAVES
    }
}
