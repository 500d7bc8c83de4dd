/*
 * Draws a spinning wheel block centred and flipped upside down, facing as its metadata says. The
 * wheel and the wool turn with the tile's tick counter only while the tile is working.
 */
package net.syvatro.witchery.client.renderer.tileentity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.client.renderer.tileentity.model.ModelSpinningWheel

class RenderSpinningWheel : TileEntitySpecialRenderer<TileEntitySpinningWheel>() {
	private val model = ModelSpinningWheel()
	
	override fun render(entity: TileEntitySpinningWheel, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
		GlStateManager.pushMatrix()
		GlStateManager.translate(x + 0.5, y + 0.5, z + 0.5)
		GlStateManager.rotate(180f, 0f, 0f, 1f)
		GlStateManager.translate(0f, -1f, 0f)
		
		if (entity.hasWorld()) {
			val facing = EnumFacing.byHorizontalIndex(entity.blockMetadata and 3)
			GlStateManager.rotate(facing.opposite.horizontalAngle + 90, 0f, 1f, 0f)
		}
		
		// Working means cooking has started but not finished, and power is above zero.
		val spinning = entity.cookTime > 0 && entity.cookTime < entity.totalCookTime && entity.powerLevel > 0
		
		// Wheel and wool turn opposite ways at ticks/2.25, so 90 ticks gives -40 and 40. When idle
		// both reset to 0, because one model is shared by every wheel.
		model.wheel.rotateAngleZ = if (spinning) (entity.ticks / -2.25f) % 360f else 0f
		model.wool.rotateAngleY = if (spinning) (entity.ticks / 2.25f) % 360f else 0f
		
		bindTexture(TEXTURE)
		model.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
		
		GlStateManager.popMatrix()
	}
	
	companion object {
		private val TEXTURE = ResourceLocation("witchery", "textures/block/spinning_wheel.png")
	}
}
