/*
 * Draws one half of a coffin block, head or bottom, with a tint from the tile's colour. The outer
 * texture is rendered in white, then the inside texture is rendered over the same model in the
 * tile's colour. The lid angle is eased from the tile's lid value, blended between ticks. With no
 * world, both halves are drawn together with a fixed lid angle.
 */
package net.syvatro.witchery.client.renderer.tileentity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityCoffin
import net.syvatro.witchery.client.renderer.tileentity.model.ModelCoffin

class RenderCoffin : TileEntitySpecialRenderer<TileEntityCoffin>() {
	private val head = ModelCoffin.Head()
	private val bottom = ModelCoffin.Bottom()
	
	override fun render(tile: TileEntityCoffin, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
		super.render(tile, x, y, z, partialTicks, destroyStage, alpha)
		
		GlStateManager.pushMatrix()
		
		// Splits the packed 0xRRGGBB colour into channels from 0 to 1, so 0xFF8000 gives r 1.0, g
		// about 0.502 and b 0.
		val rgb = tile.color.colorValue
		val r = (rgb shr 16 and 0xFF) / 255f
		val g = (rgb shr 8 and 0xFF) / 255f
		val b = (rgb and 0xFF) / 255f
		
		GlStateManager.translate(x + 0.5f, y + 1.5f, z + 0.5f)
		//~ Flip by 180
		GlStateManager.rotate(180.0f, 0f, 0f, 1f)
		
		if (tile.hasWorld()) {
			GlStateManager.rotate(90f, 0f, -1f, 0f)
			
			// The horizontal index is shifted by one, which, together with the -90° turn above,
			// sets the final yaw from the two low metadata bits.
			val facing = EnumFacing.byHorizontalIndex((tile.blockMetadata and 3) + 1)
			GlStateManager.rotate(facing.horizontalAngle, 0.0f, 1.0f, 0.0f)
			
			//~ Openness
			val f2 = 1 - (tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle) * partialTicks)
			// Blends the lid value between ticks, eases it with a cubic curve, then scales it by
			// π/2 and -17/18: a value of 0.5 gives f2 0.5 and 1 - 0.125 = 0.875, about -1.298 rad,
			// while a value of 1 gives about -1.484 rad.
			val lidAngle = (1.0f - f2 * f2 * f2) * Math.PI.toFloat() / 2.0f * (-17.0f / 18.0f)
			
			if (tile.blockMetadata and 8 == 0) { // Bottom half
				bottom.lid.rotateAngleZ = lidAngle
				
				GlStateManager.color(1f, 1f, 1f)
				bindTexture(TEXTURE_BOTTOM)
				bottom.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
				
				bindTexture(TEXTURE_BOTTOM_INSIDE)
				
				GlStateManager.color(r, g, b)
				bottom.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
			} else { //~ Top half
				GlStateManager.color(1f, 1f, 1f)
				bindTexture(TEXTURE_HEAD)
				
				head.lid.rotateAngleZ = lidAngle
				head.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
				
				GlStateManager.color(r, g, b)
				bindTexture(TEXTURE_HEAD_INSIDE)
				
				head.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
			}
		} else { // No world: draw both halves with a fixed lid angle
			head.lid.rotateAngleZ = 2.3562f
			GlStateManager.color(1f, 1f, 1f)
			bindTexture(TEXTURE_HEAD)
			head.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
			GlStateManager.color(r, g, b)
			bindTexture(TEXTURE_HEAD_INSIDE)
			head.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
			
			// Moves one block along -z so the bottom half is drawn beside the head.
			GlStateManager.translate(0.0, 0.0, -1.0)
			bottom.lid.rotateAngleZ = 2.3562f
			GlStateManager.color(1f, 1f, 1f)
			bindTexture(TEXTURE_BOTTOM)
			bottom.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
			GlStateManager.color(r, g, b)
			bindTexture(TEXTURE_BOTTOM_INSIDE)
			bottom.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
		}
		
		GlStateManager.popMatrix()
	}
	
	companion object {
		private val TEXTURE_HEAD = ResourceLocation("witchery", "textures/block/coffin_head.png")
		private val TEXTURE_HEAD_INSIDE = ResourceLocation("witchery", "textures/block/coffin_head_inside.png")
		private val TEXTURE_BOTTOM = ResourceLocation("witchery", "textures/block/coffin_bottom.png")
		private val TEXTURE_BOTTOM_INSIDE = ResourceLocation("witchery", "textures/block/coffin_bottom_inside.png")
	}
}
