/*
 * A bottle that places a fluid's block in the world. onItemUse chooses a target cell and checks
 * it. Only on the server does it set the block and swap one bottle from the stack for an empty
 * glass bottle. The client also returns SUCCESS but changes nothing.
 */
package net.syvatro.witchery.item.brews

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
import net.minecraftforge.fluids.Fluid
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.BlockUtil

/**
 * A bottled fluid: used on a block, it pours a source of the fluid in front of the face clicked
 * and leaves a glass bottle.
 */
class ItemFluidBrew(private val fluid: Fluid) : Item() {
    init {
        creativeTab = WitcheryGeneralItems.GROUP
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        // When BlockUtil reports the clicked block replaceable, the fluid goes into that cell.
        // Otherwise it goes into the neighbour on the clicked face; clicking the top of a block at
        // y=64 targets y=65.
        val target = if (BlockUtil.isReplaceableBlock(world, pos, player)) pos else pos.offset(facing)
        val block = fluid.block

        // A fluid with no registered block fails in the same way as a target that can't be
        // replaced or edited.
        if (block == null || !BlockUtil.isReplaceableBlock(world, target, player) || !player.canPlayerEdit(target, facing, player.getHeldItem(hand))) {
            return EnumActionResult.FAIL
        }

        if (!world.isRemote) {
            // Flag 3 updates neighbouring blocks and sends the change to clients.
            world.setBlockState(target, block.defaultState, 3)

            if (!player.capabilities.isCreativeMode) {
                val stack = player.getHeldItem(hand)
                stack.shrink(1)
                val bottle = ItemStack(Items.GLASS_BOTTLE)

                // On the last bottle the empty one takes its place in the hand. Otherwise it goes
                // into the inventory, or is dropped when the inventory is full.
                if (stack.isEmpty) {
                    player.setHeldItem(hand, bottle)
                } else if (!player.inventory.addItemStackToInventory(bottle)) {
                    player.dropItem(bottle, false)
                }
            }
        }

        return EnumActionResult.SUCCESS
    }

    override fun getForgeRarity(stack: ItemStack) = EnumRarity.UNCOMMON
}
