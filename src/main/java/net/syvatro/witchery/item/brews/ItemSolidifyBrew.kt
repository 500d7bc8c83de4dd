/*
 * A brew that turns every liquid cell in a cube around the cell in front of the clicked face into
 * the brew's block, or into air when block is null. The scan runs on both sides, so each knows
 * whether anything changed. Only the server writes blocks and gives back the bottle. With no
 * liquid in reach the use passes and nothing is spent.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Poured at a block, it turns the liquid around the space in front of the face clicked (RADIUS
 * blocks every way) into its block; the brew without a block dries the liquid away.
 */
class ItemSolidifyBrew(private val block: Block?) : Item() {
    init {
        creativeTab = WitcheryGeneralItems.GROUP
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val center = pos.offset(facing)
        var changed = false

        // With RADIUS 2 the box spans center±2 on each axis, which is 5×5×5 = 125 cells.
        // getAllInBox yields mutable positions, so target is copied with toImmutable before
        // setBlockState receives it.
        for (target in BlockPos.getAllInBox(center.add(-RADIUS, -RADIUS, -RADIUS), center.add(RADIUS, RADIUS, RADIUS))) {
            // Permission is checked cell by cell, so cells the player may not edit stay liquid
            // while the others still change.
            if (world.getBlockState(target).material.isLiquid && player.canPlayerEdit(target, facing, player.getHeldItem(hand))) {
                if (!world.isRemote) {
                    world.setBlockState(target.toImmutable(), block?.defaultState ?: net.minecraft.init.Blocks.AIR.defaultState, 3)
                }

                changed = true
            }
        }

        // PASS leaves the stack untouched when no liquid cell was found.
        if (!changed) {
            return EnumActionResult.PASS
        }

        if (!world.isRemote && !player.capabilities.isCreativeMode) {
            val stack = player.getHeldItem(hand)
            stack.shrink(1)
            val bottle = ItemStack(Items.GLASS_BOTTLE)

            if (stack.isEmpty) {
                player.setHeldItem(hand, bottle)
            } else if (!player.inventory.addItemStackToInventory(bottle)) {
                player.dropItem(bottle, false)
            }
        }

        return EnumActionResult.SUCCESS
    }

    override fun getForgeRarity(stack: ItemStack) = EnumRarity.UNCOMMON

    companion object {
        /**
         * Counted in blocks from the centre, so the cube's side is 2 × RADIUS + 1.
         */
        const val RADIUS = 2
    }
}
