/*
 * Shears blocks and creatures that implement Forge's IShearable, dropping what onSheared returns
 * and wearing the knife by one point per cut.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.IShearable
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The herb-cutting knife: it shears what can be sheared (leaves, vines, sheep), dropping the
 * cuttings, one use of its edge per cut.
 */
class ItemBoline : Item() {
    init {
        maxStackSize = 1
        maxDamage = 238
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemUse(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val stack = player.getHeldItem(hand)
        val block = world.getBlockState(pos).block

        // A block that is not shearable, or says it cannot be sheared here, gets PASS so the click
        // can go on to other handling.
        if (block !is IShearable || !block.isShearable(stack, world, pos)) {
            return EnumActionResult.PASS
        }

        // Drops, block removal and wear happen only on the server; the client still returns
        // SUCCESS, matching the server's answer.
        if (!world.isRemote) {
            // Fortune level 0 is passed, and the block is cleared only after its cuttings are
            // spawned at its position.
            for (drop in block.onSheared(stack, world, pos, 0)) {
                net.minecraft.block.Block.spawnAsEntity(world, pos, drop)
            }

            world.setBlockToAir(pos)
            stack.damageItem(1, player)
        }

        return EnumActionResult.SUCCESS
    }

    override fun itemInteractionForEntity(stack: ItemStack, player: EntityPlayer, target: EntityLivingBase, hand: EnumHand): Boolean {
        if (target !is IShearable || !target.isShearable(stack, target.world, target.position)) {
            return false
        }

        // Unlike a block, the creature stays in place; its cuttings drop from it with a vertical
        // offset of one block.
        if (!target.world.isRemote) {
            for (drop in target.onSheared(stack, target.world, target.position, 0)) {
                target.entityDropItem(drop, 1f)
            }

            stack.damageItem(1, player)
        }

        return true
    }
}
