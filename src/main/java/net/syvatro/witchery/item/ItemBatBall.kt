/*
 * Throws one item from the held stack as a flying item entity when right-clicked, aimed along the
 * player's look direction. The server builds, aims and spawns the entity, while the stack shrink
 * runs on both sides unless the player is in creative mode.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ItemBatBall : Item() {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(
        world: World,
        player: EntityPlayer,
        hand: EnumHand,
    ): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        // Only the server creates and spawns the thrown entity.
        if (!world.isRemote) {
            val projectile =
                EntityItem(world, player.posX, player.posY + 1.3, player.posZ, stack.copy().apply {
                    count = 1
                })

            projectile.setPickupDelay(5)

            // This moves the entity to eye height and copies the player's yaw and pitch, so the
            // earlier +1.3 spawn height is overwritten here.
            projectile.setLocationAndAngles(
                player.posX,
                player.posY + player.eyeHeight.toDouble(),
                player.posZ,
                player.rotationYaw,
                player.rotationPitch
            )

            val yaw = Math.toRadians(projectile.rotationYaw.toDouble())
            val pitch = Math.toRadians(projectile.rotationPitch.toDouble())

            // The start point is shifted 0.16 sideways from the eye and 0.1 down.
            projectile.setPosition(
                projectile.posX - (cos(yaw) * 0.16),
                projectile.posY - 0.1,
                projectile.posZ - (sin(yaw) * 0.16),
            )

            // This gives the look direction scaled by 0.4; for example, yaw 0 and pitch 0 give
            // motion (0, 0, 0.4).
            projectile.motionX = (-sin(yaw)) * cos(pitch) * 0.4
            projectile.motionY = (-sin(pitch)) * 0.4
            projectile.motionZ = cos(yaw) * cos(pitch) * 0.4

            val speed = sqrt(
                projectile.motionX * projectile.motionX +
                        projectile.motionY * projectile.motionY +
                        projectile.motionZ * projectile.motionZ
            )

            // Dividing by speed rescales the vector to length 1 (0.4 becomes 1), so the 0.4 factor
            // cancels out, and a small Gaussian jitter then spreads the throws.
            projectile.motionX = projectile.motionX / speed + projectile.world.rand.nextGaussian() * 0.0075
            projectile.motionY = projectile.motionY / speed + projectile.world.rand.nextGaussian() * 0.0075
            projectile.motionZ = projectile.motionZ / speed + projectile.world.rand.nextGaussian() * 0.0075

            val horizontalSpeed = sqrt(projectile.motionX * projectile.motionX + projectile.motionZ * projectile.motionZ)
            // Yaw and pitch are recomputed from the jittered motion, and the prev values are set
            // to match, so the entity faces the way it actually flies.
            val yaw2 = Math.toDegrees(atan2(projectile.motionX, projectile.motionZ)).toFloat()
            val pitch2 = Math.toDegrees(atan2(projectile.motionY, horizontalSpeed)).toFloat()

            projectile.rotationYaw = yaw2
            projectile.prevRotationYaw = yaw2
            projectile.rotationPitch = pitch2
            projectile.prevRotationPitch = pitch2

            world.spawnEntity(projectile)
        }

        // The shrink runs outside the server check, so client and server stacks stay in step.
        if (!player.capabilities.isCreativeMode) {
            stack.shrink(1)
        }

        return super.onItemRightClick(world, player, hand)
    }
}
