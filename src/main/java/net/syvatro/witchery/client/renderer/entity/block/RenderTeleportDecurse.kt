/*
 * Draws a BlockAreaMarker.TileEntityAreaTeleportPullProtect block as ModelMandrake with the
 * occluded summons statue texture. Its single render method runs a fixed sequence of
 * GlStateManager calls that start from the block's render position. If func_145830_o is true, it
 * adds a turn taken from the block's stored value. It then binds TEXTURE and draws the model, and
 * because each GlStateManager call builds on the ones before it, the steps must stay in this
 * order.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.client.renderer.entity.model.ModelMandrake

class RenderTeleportDecurse : TileEntitySpecialRenderer<BlockAreaMarker.TileEntityAreaTeleportPullProtect>() {
    private val model = ModelMandrake()

    override fun func_192841_a(entity: BlockAreaMarker.TileEntityAreaTeleportPullProtect, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        GlStateManager.func_179094_E()

        // Adding 0.5 to x and z puts the point at the block's horizontal centre.
        GlStateManager.func_179137_b(x + 0.5, y + 0.745, z + 0.5)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)

        GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f)

        if (entity.func_145830_o()) {
            // Only the low two bits pick the facing, so 6 and 3 gives 2 and every stored value
            // maps into 0 to 3.
            val facing = EnumFacing.func_176731_b(entity.func_145832_p() and 3)
            GlStateManager.func_179114_b(facing.func_185119_l(), 0f, 1f, 0f)
        }

        this.func_147499_a(TEXTURE)
        // No entity is passed, and 0.0625 is 1/16.
        this.model.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)

        GlStateManager.func_179121_F()
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/block/occluded_summons_statue.png")
    }
}
