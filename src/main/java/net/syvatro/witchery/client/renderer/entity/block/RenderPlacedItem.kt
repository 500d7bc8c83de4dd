/*
 * Draws the single stack held by a placed-item block, lying flat just above the block's floor and
 * turned to its facing. It draws only when the block is a BlockPlacedItem and the tile is in a
 * world, because the facing comes from metadata. The transform is saved once and restored on every
 * path out of the drawing branch.
 */
package net.syvatro.witchery.client.renderer.entity.block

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
    
    override fun func_192841_a(te: TileEntityPlacedItem, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha)
        val block = te.func_145838_q()
        
        if (block is BlockPlacedItem && te.func_145830_o()) {
            GlStateManager.func_179094_E()
            GlStateManager.func_179137_b(x + 0.5f, y + 0.05f, z + 0.5f)
            
            // The low two bits choose a horizontal facing, and the item is turned by the opposite
            // facing's angle.
            val facing = EnumFacing.func_176731_b(te.func_145832_p() and 3).func_176734_d()
            GlStateManager.func_179114_b(facing.func_185119_l(), 0f, 1f, 0f)
            GlStateManager.func_179114_b(90f, 1f, 0f, 0f)
            GlStateManager.func_179109_b(0f, -0.1f, 0f)
            
            // When no cached renderer is set, the game's item renderer is used instead. The early
            // return below restores the transform first so that saves and restores stay balanced.
            val itemRenderer = renderItems ?: Minecraft.func_71410_x().func_175599_af()
            
            if (itemRenderer == null) {
                GlStateManager.func_179121_F()
                return
            }
            
            // The stack is passed to the item renderer as it is, with no check here for an empty
            // stack.
            val stack = te.stack
            itemRenderer.func_181564_a(stack, ItemCameraTransforms.TransformType.GROUND)
            GlStateManager.func_179109_b(0f, 0f, 0.046875f)
            GlStateManager.func_179121_F()
        }
    }
}
