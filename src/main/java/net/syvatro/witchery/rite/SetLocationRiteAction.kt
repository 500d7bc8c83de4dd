/*
 * A rite action that copies the X, Y and Z position bound to an item stack into the activated
 * ritual. It returns false, leaving the ritual unchanged, when the stack has no location binding.
 */
package net.syvatro.witchery.rite

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.util.TeleportationUtil
import net.syvatro.witchery.util.getOrCreateTag
object SetLocationRiteAction : RiteAction {
	override fun perform(world: World, stack: ItemStack, ritual: TileEntityCircle.ActivatedRitual): Boolean {
		if (!TeleportationUtil.hasLocationBinding(stack)) {
			return false
		}

		val tag = stack.getOrCreateTag()

		// A binding made in another dimension is rejected, so the ritual only ever gets a position
		// in the current world.
		if (tag.func_74762_e("Dimension") != world.field_73011_w.dimension) {
			return false
		}

		ritual.setLocation(
			BlockPos(
				tag.func_74762_e("X"),
				tag.func_74762_e("Y"),
				tag.func_74762_e("Z")
			)
		)

		return true
	}
}
