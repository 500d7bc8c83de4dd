/*
 * Searches a cube around the user for the nearest block of the item's target kind and sends a
 * translated message with its distance, horizontal direction and height difference, or a message
 * that none was found.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A divining rod for one kind of block (water, lava). Used, it finds the nearest such block within
 * [RANGE] blocks and tells how far it lies and in which direction, wearing a little each time.
 */
class ItemDiviner(private val target: Block) : Item() {
    init {
        maxStackSize = 1
        maxDamage = 50
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        if (!world.isRemote) {
            // The origin is the block the player stands in; the search and every offset are
            // measured from it.
            val origin = BlockPos(player)
            val found = findNearest(world, origin)

            if (found == null) {
                player.sendMessage(TextComponentTranslation("$translationKey.none"))
            } else {
                val dx = found.x - origin.x
                val dz = found.z - origin.z
                // The facing is the horizontal side the offset points most toward: dx 3, dz 4
                // gives south, since the z part is larger.
                val facing = net.minecraft.util.EnumFacing.getFacingFromVector(dx.toFloat(), 0f, dz.toFloat())

                // Distance is the straight-line length rounded down: that same find at equal
                // height gives sqrt(9 + 16) = 5 blocks.
                player.sendMessage(TextComponentTranslation("$translationKey.found", Math.sqrt(origin.distanceSq(found)).toInt(), facing.getName(), found.y - origin.y))
            }

            // A miss wears the rod just as a find does.
            stack.damageItem(1, player)
        }

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    /**
     * Scans every position in a cube of side 33, that is 35,937 blocks, and keeps the one with the
     * least squared distance; null when none match.
     */
    private fun findNearest(world: World, origin: BlockPos): BlockPos? =
            BlockPos.getAllInBox(origin.add(-RANGE, -RANGE, -RANGE), origin.add(RANGE, RANGE, RANGE))
                    .filter { world.getBlockState(it).block === target }
                    .minByOrNull { it.distanceSq(origin) }
                    ?.toImmutable()

    companion object {
        const val RANGE = 16
    }
}
