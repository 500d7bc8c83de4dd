/*
 * Seed item that can be planted by right-clicking the top face of a block, including a water
 * surface, by passing the ray-traced hit on to onItemUse. Any other aim falls back to the parent
 * behaviour, and the plant type is reported as Water.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.common.EnumPlantType

class ItemArtichokeSeed(block: Block) : WitcheryItemSeeds(block) {
    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)
        // Passing true makes the trace stop at fluid blocks, so a water surface counts as a block
        // hit.
        val rayTrace = rayTrace(world, player, true)
        return if (rayTrace != null &&
                rayTrace.typeOfHit == RayTraceResult.Type.BLOCK &&
                rayTrace.sideHit == EnumFacing.UP
        ) {
            stack.onItemUse(
                    player,
                    world,
                    rayTrace.blockPos,
                    hand,
                    rayTrace.sideHit,
                    rayTrace.hitVec.x.toFloat() - rayTrace.blockPos.x,
                    rayTrace.hitVec.y.toFloat() - rayTrace.blockPos.y,
                    rayTrace.hitVec.z.toFloat() - rayTrace.blockPos.z
            )
            // SUCCESS is returned whatever onItemUse yields.
            ActionResult.newResult(EnumActionResult.SUCCESS, stack)
        } else super.onItemRightClick(world, player, hand)
    }

    override fun getPlantType(world: IBlockAccess, pos: BlockPos) = EnumPlantType.Water
}
