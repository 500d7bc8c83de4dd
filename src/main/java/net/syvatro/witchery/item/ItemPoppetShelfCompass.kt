/*
 * Binds a compass to a poppet shelf and turns its needle toward it. Using the compass on a shelf
 * block stores, on the server, the block position and the player's dimension in the stack tag. The
 * "angle" property getter reads these back through getShelf and getShelfDimension each time it is
 * evaluated, and returns a value in [0, 1) that selects the needle model.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.IItemPropertyGetter
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MathHelper
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockPoppetShelf
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag

/**
 * A compass bound to a poppet shelf by using it on the shelf; its needle then points at that
 * shelf while its holder is in the shelf's dimension, and spins elsewhere.
 */
class ItemPoppetShelfCompass : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
        addPropertyOverride(ResourceLocation("witchery", "angle"), IItemPropertyGetter { stack, world, entity ->
            val holder = entity ?: stack.itemFrame ?: return@IItemPropertyGetter -1f
            val shelf = getShelf(stack)

            // An unbound compass, or one whose holder is in another dimension, gets a fresh random
            // value on every evaluation, so the needle spins.
            if (shelf == null || getShelfDimension(stack) != holder.dimension) {
                return@IItemPropertyGetter MathHelper.positiveModulo(Math.random().toFloat(), 1f)
            }

            // Yaw and bearing are both measured in turns, that is, fractions of 360 degrees.
            val yaw = MathHelper.positiveModulo(holder.rotationYaw / 360.0, 1.0)
            // Adding 0.5 aims at the block's centre. For example, a holder at yaw 0 with the shelf
            // straight along +Z gives bearing atan2(+, 0)/2π = 0.25, and 0.5 - (0 - 0.25 - 0.25) =
            // 1.0, which wraps to 0.
            val bearing = Math.atan2(shelf.z + 0.5 - holder.posZ, shelf.x + 0.5 - holder.posX) / (Math.PI * 2.0)
            MathHelper.positiveModulo((0.5 - (yaw - 0.25 - bearing)).toFloat(), 1f)
        })
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        // Other blocks return PASS so the click is left to other handlers.
        if (world.getBlockState(pos).block !is BlockPoppetShelf) {
            return EnumActionResult.PASS
        }

        if (!world.isRemote) {
            val tag = player.getHeldItem(hand).getOrCreateTag()
            // toLong packs x, y and z into one long, which getShelf unpacks with
            // BlockPos.fromLong.
            tag.setLong("Shelf", pos.toLong())
            // The dimension is saved so the angle getter can tell when the holder has left the
            // shelf's dimension.
            tag.setInteger("ShelfDimension", player.dimension)
        }

        return EnumActionResult.SUCCESS
    }

    companion object {
        /**
         * The position of the shelf the compass is bound to, or null when unbound.
         */
        @JvmStatic
        fun getShelf(stack: ItemStack): BlockPos? =
                stack.tagCompound?.takeIf { it.hasKey("Shelf") }?.let { BlockPos.fromLong(it.getLong("Shelf")) }

        @JvmStatic
        fun getShelfDimension(stack: ItemStack): Int = stack.tagCompound?.getInteger("ShelfDimension") ?: 0
    }
}
