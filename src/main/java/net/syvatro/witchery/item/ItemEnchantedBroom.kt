/*
 * Places a broom entity when used on a block. The use is rejected if the player's eye point is
 * inside a collidable entity near the look direction. Otherwise an EntityBroom is built above the
 * clicked face, named from the stack and coloured from the stack's BrushColor tag. It spawns only
 * on the server and only if its slightly shrunken box is free of collisions, while the stack
 * shrinks for non-creative players on both sides. The colour is stored as the dye's metadata byte
 * and falls back to brown.
 */
package net.syvatro.witchery.item

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityBroom
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag
class ItemEnchantedBroom : Item() {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemUse(
        player: EntityPlayer,
        world: World,
        pos: BlockPos,
        hand: EnumHand,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float
    ): EnumActionResult {
        val stack = player.getHeldItem(hand)

        // With no partial-tick factor, prev + (pos - prev) equals the current position, and y adds
        // eye height so the test point is the player's eyes.
        val x = player.prevPosX + (player.posX - player.prevPosX)
        val y = player.prevPosY + (player.posY - player.prevPosY) + player.eyeHeight
        val z = player.prevPosZ + (player.posZ - player.prevPosZ)

        val playerPosition = Vec3d(x, y, z)
        val look = player.getLook(1.0f)

        var colliding = false
        // The search box is the player's box stretched five blocks along the look vector and then
        // grown by one on every side.
        for (entity in world.getEntitiesWithinAABBExcludingEntity(
            player,
            player.entityBoundingBox.expand(look.x * 5, look.y * 5, look.z * 5).grow(1.0)
        )) {

            // Each entity's box is widened by its collision border before the eye-point test.
            if (entity.canBeCollidedWith() && entity.entityBoundingBox.grow(entity.collisionBorderSize.toDouble()).contains(playerPosition)) {
                colliding = true
            }
        }

        if (colliding) {
            return super.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ)
        }

        var position = pos.offset(facing)
        val state: IBlockState = world.getBlockState(position)

        // If the block next to the clicked face is a snow layer, stepping down one puts the
        // broom's base at the snow layer's own level instead of one block higher.
        if (state.block == Blocks.SNOW_LAYER) {
            position = position.down()
        }

        // The broom is centred on the block horizontally and placed at position's y plus one.
        val broomEntity = EntityBroom(
            world,
            position.x + 0.5,
            position.y + 1.0,
            position.z + 0.5
        )

        if (stack.hasDisplayName()) {
            broomEntity.customNameTag = stack.displayName
        }
        setBroomEntityColor(broomEntity, stack)

        broomEntity.rotationYaw = player.rotationYaw

        val result: EnumActionResult
        // Shrinking the box by 0.1 on each side lets the broom touch nearby blocks without
        // counting as a collision.
        if (world.getCollisionBoxes(
                broomEntity,
                broomEntity.entityBoundingBox.grow(-0.1)
            ).isEmpty()
        ) {
            broomEntity.rotationYaw = player.rotationYaw

            if (!world.isRemote) {
                world.spawnEntity(broomEntity)
            }

            if (!player.capabilities.isCreativeMode) {
                stack.shrink(1)
            }

            player.addStat(StatList.getObjectUseStats(this))
            result = EnumActionResult.SUCCESS
        } else {
            // FAIL leaves the stack and stats untouched.
            result = EnumActionResult.FAIL
        }

        return result
    }

    private fun setBroomEntityColor(broomEntity: EntityBroom, itemstack: ItemStack) {
        val color = getColor(itemstack)

        broomEntity.setBrushColor(color)
    }

    /**
     * The dye's metadata is written as a byte under BrushColor, which getColor reads back.
     */
    fun setColor(stack: ItemStack, color: EnumDyeColor) {
        stack.getOrCreateTag().setByte("BrushColor", color.metadata.toByte())
    }

    fun getColor(stack: ItemStack): EnumDyeColor {
        if (stack.hasTagCompound()) {
            val nbttagcompound = stack.getOrCreateTag()

            if (nbttagcompound.hasKey("BrushColor")) {
                val colorMeta = nbttagcompound.getByte("BrushColor")
                return EnumDyeColor.byMetadata(colorMeta.toInt())
            }
        }

        // Stacks with no tag, or with a tag but no BrushColor key, give brown.
        return EnumDyeColor.BROWN
    }

    override fun hasEffect(stack: ItemStack): Boolean {
        return true
    }

    override fun getForgeRarity(itemstack: ItemStack): EnumRarity {
        return EnumRarity.EPIC
    }
}
