/*
 * Draws a beartrap block each frame. It moves to the block centre, flips the model upside down,
 * and sets the side tilt and yaw from the block metadata. It fades the trap when it is invisible
 * to the local player, then renders with alpha blending and restores state.
 */
package net.syvatro.witchery.client.renderer.tileentity

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityBeartrap
import net.syvatro.witchery.client.renderer.tileentity.model.ModelBeartrap
import net.syvatro.witchery.config.WitcheryConfigOptions

class RenderBeartrap : TileEntitySpecialRenderer<TileEntityBeartrap>() {
	private val model = ModelBeartrap()

	override fun render(entity: TileEntityBeartrap, x: Double, y: Double, z: Double, delta: Float, destroyStage: Int, alpha: Float) {
		GlStateManager.pushMatrix()
		GlStateManager.translate(x + 0.5, y + 0.5, z + 0.5)
		GlStateManager.rotate(180f, 0f, 0f, 1f)
		GlStateManager.translate(0f, -1f, 0f)

		// The model is shared by every trap, so both side angles are set on every call: bit 0x2
		// tilts them to ±1.309 rad in opposite directions, otherwise they lie flat.
		if (entity.hasWorld() && entity.blockMetadata and 0x2 > 0) {
			model.northSide.rotateAngleX = -1.309f
			model.southSide.rotateAngleX = 1.309f
		} else {
			model.northSide.rotateAngleX = 0f
			model.southSide.rotateAngleX = 0f
		}

		if (entity.hasWorld()) {
			if (entity.blockMetadata and 0x1 > 0)
				GlStateManager.rotate(90f, 0f, 1f, 0f)

			if (entity.invisibleTo(Minecraft.getMinecraft().player))
				// The config value is a percentage, so 40 becomes an alpha of 0.4; blending is
				// enabled below so this alpha takes effect.
				GlStateManager.color(1f, 1f, 1f, WitcheryConfigOptions.mantrapAlpha.toFloat() / 100f)
		}
		
		GlStateManager.enableBlend()
		GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA)
		GlStateManager.enableAlpha()

		bindTexture(TEXTURE)
		model.render(null, 0f, 0f, 0f, 0f, 0f, 0.0625f)

		// Reset to opaque white so later renders are not left faded.
		GlStateManager.color(1f, 1f, 1f, 1f)
		GlStateManager.disableBlend()
		GlStateManager.popMatrix()
	}

	companion object {
		private val TEXTURE = ResourceLocation("witchery", "textures/block/beartrap.png")
	}

}
