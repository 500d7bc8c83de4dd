/*
 * Spawns a witch boat of this item's wood type where the player's sight, up to five blocks, meets
 * a block or liquid. It passes when the ray hits nothing, when a nearby collidable entity's box
 * holds the eye, or when the hit is not a block. It fails if the new boat's slightly shrunk box
 * collides. Otherwise the boat spawns on the server, the item is consumed outside creative mode
 * and a use stat is recorded.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.syvatro.witchery.block.WitcheryWoodType
import net.syvatro.witchery.entity.item.EntityWitchBoat
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.asRadians

class WitcheryItemBoat(private val woodType: WitcheryWoodType) : Item() {
    init {
        maxStackSize = 1
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        // prev + (current - prev) is interpolation with factor 1, so each of these equals the
        // current value.
        val rotationPitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch)
        val rotationYaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw)
        val playerPosX = player.prevPosX + (player.posX - player.prevPosX)
        val playerPosY = player.prevPosY + (player.posY - player.prevPosY) + player.eyeHeight.toDouble()
        val playerPosZ = player.prevPosZ + (player.posZ - player.prevPosZ)
        val playerVec3 = Vec3d(playerPosX, playerPosY, playerPosZ)
        // f2 scales the horizontal part of the look: at pitch 0 it is -1, and looking straight up
        // or down it is 0, leaving a vertical ray.
        val f2 = -MathHelper.cos(-rotationPitch.asRadians())
        // Example: yaw 0 and pitch 0 give (sin(-π)·-1·5, 0, cos(-π)·-1·5) ≈ (0, 0, 5), five blocks
        // along +Z.
        val lookingVec3 = playerVec3.add(
                MathHelper.sin(-rotationYaw.asRadians() - Math.PI.toFloat()) * f2 * 5.0,
                MathHelper.sin(-rotationPitch.asRadians()) * 5.0,
                MathHelper.cos(-rotationYaw.asRadians() - Math.PI.toFloat()) * f2 * 5.0)
        // The true argument stops the trace on liquids, so a water surface counts as a hit.
        val rayTraceResult = world.rayTraceBlocks(playerVec3, lookingVec3, true)

        return when {
            rayTraceResult == null -> ActionResult(EnumActionResult.PASS, stack)
            player.getLook(1.0f).let { pitchVec3 ->
                world.getEntitiesWithinAABBExcludingEntity(player, player.entityBoundingBox
                        .expand(pitchVec3.x * 5.0, pitchVec3.y * 5.0, pitchVec3.z * 5.0)
                        .grow(1.0))
            }.any {
                it.canBeCollidedWith() &&
                        it.entityBoundingBox.grow(it.collisionBorderSize.toDouble()).contains(playerVec3)
            } -> ActionResult(EnumActionResult.PASS, stack)
            rayTraceResult.typeOfHit != RayTraceResult.Type.BLOCK -> ActionResult(EnumActionResult.PASS, stack)
            else -> {
                val state = world.getBlockState(rayTraceResult.blockPos)
                val block = state.block
                // A boat placed on water is lowered 0.12 below the hit point.
                val onWater = ((block === Blocks.WATER || block === Blocks.FLOWING_WATER))

                EntityWitchBoat(world,
                        rayTraceResult.hitVec.x, if (onWater) rayTraceResult.hitVec.y - 0.12 else rayTraceResult.hitVec.y, rayTraceResult.hitVec.z,
                        woodType).let { boat ->
                    boat.rotationYaw = player.rotationYaw

                    when {
                        // The box shrinks by 0.1 on each side, so merely touching a surface does
                        // not count as a collision.
                        world.getCollisionBoxes(boat, boat.entityBoundingBox.grow(-0.1)).isNotEmpty() -> ActionResult(EnumActionResult.FAIL, stack)
                        else -> {
                            if (!world.isRemote) {
                                world.spawnEntity(boat)
                            }

                            if (!player.capabilities.isCreativeMode) {
                                stack.shrink(1)
                            }

                            player.addStat(StatList.getObjectUseStats(this))

                            ActionResult(EnumActionResult.SUCCESS, stack)
                        }
                    }
                }
            }
        }
    }
}
