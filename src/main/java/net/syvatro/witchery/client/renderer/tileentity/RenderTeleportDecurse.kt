/*
 * Draws the area marker's tile as a half-size mandrake model, raised above the block, flipped
 * about Z and turned by the facing in the two low metadata bits.
 */
package net.syvatro.witchery.client.renderer.tileentity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.client.renderer.entity.model.ModelMandrake

class RenderTeleportDecurse : TileEntitySpecialRenderer<BlockAreaMarker.TileEntityAreaTeleportPullProtect>() {
	private val model = ModelMandrake()

	override fun render(entity: BlockAreaMarker.TileEntityAreaTeleportPullProtect, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
		GlStateManager.pushMatrix()
		GlStateManager.translate(x + 0.5, y + 0.745, z + 0.5)
		GlStateManager.rotate(180f, 0f, 0f, 1f)
		GlStateManager.scale(0.5f, 0.5f, 0.5f)

		// With no world there is no metadata to read, so the model keeps its default yaw.
		if (entity.hasWorld()) {
			val facing = EnumFacing.byHorizontalIndex(entity.blockMetadata and 3)
			GlStateManager.rotate(facing.horizontalAngle, 0f, 1f, 0f)
		}

		bindTexture(TEXTURE)
		model.render(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)

		GlStateManager.popMatrix()
	}

	companion object {
		private val TEXTURE = ResourceLocation("witchery", "textures/block/occluded_summons_statue.png")
	}
}
