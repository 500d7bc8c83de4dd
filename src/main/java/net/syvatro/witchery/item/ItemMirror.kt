/*
 * Places a mirror block against the side of a block, one block lower than the clicked face, and
 * only when that spot is air.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemTallBlock
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.util.isAir

class ItemMirror(block: Block) : ItemTallBlock(block) {
	init {
		this.func_77625_d(1)
	}
	
	override fun func_180614_a(player: EntityPlayer, worldIn: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
		// Top and bottom faces return PASS. For example, clicking the north face of a block at y
		// 64 targets the block to its north at y 63.
		if (facing.func_176740_k().func_176722_c()) {
			val position = pos.func_177972_a(facing).func_177977_b()
			
			if (worldIn.func_180495_p(position).isAir(worldIn, position)) {
				return super.func_180614_a(player, worldIn, position, hand, facing, hitX, hitY, hitZ)
			}
		}
		
		return EnumActionResult.PASS
	}
}
