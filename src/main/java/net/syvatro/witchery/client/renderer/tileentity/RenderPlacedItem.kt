/*
 * Draws the item stack held by a placed-item block, lying flat just above the block's floor. It is
 * turned to the opposite of the facing stored in the two low metadata bits.
 */
package net.syvatro.witchery.client.renderer.tileentity

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderItem
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.syvatro.witchery.block.BlockPlacedItem
import net.syvatro.witchery.block.entity.TileEntityPlacedItem

class RenderPlacedItem : TileEntitySpecialRenderer<TileEntityPlacedItem>() {
	private var renderItems: RenderItem? = null
	
	override fun render(te: TileEntityPlacedItem, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
		super.render(te, x, y, z, partialTicks, destroyStage, alpha)
		
		val placedItemBlock = te.blockType
		// This return comes before pushMatrix, so no pop is needed on this path.
		if (placedItemBlock !is BlockPlacedItem || !te.hasWorld())
			return
		
		GlStateManager.pushMatrix()
		
		GlStateManager.translate(x + 0.5f, y + 0.05f, z + 0.5f)
		
		val facing = EnumFacing.byHorizontalIndex(te.blockMetadata and 3)
		GlStateManager.rotate(facing.opposite.horizontalAngle, 0f, 1f, 0f)
		
		// Tips the item 90° about X so the ground-style render lies flat.
		GlStateManager.rotate(90f, 1f, 0f, 0f)
		GlStateManager.translate(0f, -0.1f, 0f)
		
		// If no item renderer is available, the pushed matrix is popped before returning, which
		// keeps the GL matrix stack balanced.
		val itemRenderer = renderItems ?: Minecraft.getMinecraft().renderItem ?: run {
			GlStateManager.popMatrix()
			return
		}
		
		val stack = te.stack
		itemRenderer.renderItem(stack, ItemCameraTransforms.TransformType.GROUND)
		
		GlStateManager.translate(0f, 0f, 0.046875f)
		
		GlStateManager.popMatrix()
	}
}
