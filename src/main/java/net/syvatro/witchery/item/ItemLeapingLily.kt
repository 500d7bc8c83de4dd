/*
 * Places the item's block on top of a still water source the player is looking at. The ray trace
 * includes liquids so that the water surface itself is hit. Permission checks, a Forge place event
 * and a rollback guard the placement. On success the stack shrinks outside creative mode, and a
 * stat, an advancement trigger and a sound follow.
 */
package net.syvatro.witchery.item

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.block.Block
import net.minecraft.block.BlockLiquid
import net.minecraft.block.material.Material
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.minecraftforge.common.util.BlockSnapshot
import net.minecraftforge.event.ForgeEventFactory

class ItemLeapingLily(block: Block?) : ItemBlock(block) {
	override fun func_77659_a(worldIn: World, playerIn: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
		val stack = playerIn.func_184586_b(hand)
		
		// Passing true lets the trace stop at liquid blocks. A miss gives PASS, while any hit that
		// is not a block falls through to FAIL.
		return when (val hit = func_77621_a(worldIn, playerIn, true)) {
			null -> ActionResult.newResult(EnumActionResult.PASS, stack)
			else -> {
				if (hit.field_72313_a == RayTraceResult.Type.BLOCK) {
					val blockpos = hit.func_178782_a()
					
					// Edit permission is checked on the neighbour on the hit side, not on the
					// block above the water where the lily actually goes.
					return if (!worldIn.func_175660_a(playerIn, blockpos) || !playerIn.func_175151_a(blockpos.func_177972_a(hit.field_178784_b), hit.field_178784_b, stack)) {
						ActionResult.newResult(EnumActionResult.FAIL, stack)
					} else {
						val blockpos1 = blockpos.func_177984_a()
						val state = worldIn.func_180495_p(blockpos)
						
						if (state.func_185904_a() == Material.field_151586_h) {
							val integer = state.func_177229_b(BlockLiquid.field_176367_b)
							
							// Level 0 marks a source block, so flowing water is refused, and the
							// space above it must be air.
							if (integer != null && integer == 0 && worldIn.func_175623_d(blockpos1)) {
								// The snapshot is taken before the state is written, so a
								// cancelled event can roll the position back to what was there.
								val snapshot = BlockSnapshot.getBlockSnapshot(worldIn, blockpos1)
								worldIn.func_175656_a(blockpos1, field_150939_a.func_176223_P())
								
								val event = ForgeEventFactory.onPlayerBlockPlace(playerIn, snapshot, EnumFacing.UP, hand)
								if (event.isCanceled) {
									snapshot.restore(true, false)
									return ActionResult.newResult(EnumActionResult.FAIL, stack)
								}
								
								worldIn.func_180501_a(blockpos1, field_150939_a.func_176223_P(), 11)
								
								if (playerIn is EntityPlayerMP) {
									CriteriaTriggers.field_193137_x.func_193173_a(playerIn, blockpos1, stack)
								}
								
								if (!playerIn.field_71075_bZ.field_75098_d) {
									stack.func_190918_g(1)
								}
								
								// The sound plays at the water block, one below the placed lily.
								playerIn.func_71029_a(StatList.func_188057_b(this))
								worldIn.func_184133_a(playerIn, blockpos, SoundEvents.field_187916_gp, SoundCategory.BLOCKS, 1.0f, 1.0f)
								
								return ActionResult.newResult(EnumActionResult.SUCCESS, stack)
							}
						}
						
						ActionResult.newResult(EnumActionResult.FAIL, stack)
					}
				}
				
				ActionResult.newResult(EnumActionResult.FAIL, stack)
			}
		}
	}
}
