/*
 * Draws a coffin as two halves, head and bottom, and each half is drawn twice. The first pass uses
 * the outer texture in white and the second uses the inner texture tinted with the coffin's dye
 * colour. In a world, metadata bit 8 picks the half, the low two bits pick the facing, and the lid
 * opens by an interpolated lid angle. With no world, both halves are drawn one block apart with
 * their lids at a fixed angle.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntityCoffin
import net.syvatro.witchery.client.renderer.entity.block.model.ModelCoffin
import kotlin.math.PI

class RenderCoffin : TileEntitySpecialRenderer<TileEntityCoffin>() {
    private val head: ModelCoffin = ModelCoffin.Head()
    private val bottom: ModelCoffin = ModelCoffin.Bottom()
    
    override fun func_192841_a(tile: TileEntityCoffin, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        super.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha)
        GlStateManager.func_179094_E()
        
        val color = tile.color.func_193350_e()
        // Unpacks a 0xRRGGBB integer into channels from 0 to 1. For example, 0xFF8000 gives 1.0,
        // about 0.502 and 0.0.
        val colorR = (color ushr 16 and 255) / 255.0f
        val colorG = (color ushr 8 and 255) / 255.0f
        val colorB = (color and 255) / 255.0f
        
        GlStateManager.func_179137_b(x + 0.5f, y + 1.5f, z + 0.5f)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)
        
        if (tile.func_145830_o()) {
            GlStateManager.func_179114_b(90f, 0f, -1f, 0f)
            
            // The low two bits get 1 added before the horizontal facing lookup, so metadata 0 uses
            // index 1.
            val facing = EnumFacing.func_176731_b((tile.func_145832_p() and 3) + 1)
            GlStateManager.func_179114_b(facing.func_185119_l(), 0f, 1f, 0f)
            
            // The lid angle is blended between its previous and current value by partialTicks,
            // then eased as 1 - (1 - a)³. For example, a = 0.5 gives 1 - 0.125 = 0.875.
            var f = 1 - (tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle) * partialTicks)
            f = 1.0f - f * f * f
            // This scales the eased value to at most π/2 × 0.85/0.9 ≈ 1.48 and negates it. A fully
            // open lid gets about -1.48 and a closed one gets 0.
            val r = f * PI.toFloat() / 2.0f * -(0.85f / 0.9f)
            
            if (tile.func_145832_p() and 8 == 0) {
                bottom.lid.field_78808_h = r
                // White is set before each outer pass so the tint from the previous inner pass
                // does not colour the outer texture.
                GlStateManager.func_179124_c(1f, 1f, 1f)
                func_147499_a(TEXTURE_BOTTOM)
                bottom.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
                
                func_147499_a(TEXTURE_BOTTOM_INSIDE)
                GlStateManager.func_179124_c(colorR, colorG, colorB)
                bottom.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
            } else {
                GlStateManager.func_179124_c(1f, 1f, 1f)
                func_147499_a(TEXTURE_HEAD)
                head.lid.field_78808_h = r
                head.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
                
                GlStateManager.func_179124_c(colorR, colorG, colorB)
                func_147499_a(TEXTURE_HEAD_INSIDE)
                head.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
            }
        } else {
            // Head
            head.lid.field_78808_h = 2.3562f
            GlStateManager.func_179124_c(1f, 1f, 1f)
            
            func_147499_a(TEXTURE_HEAD)
            head.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
            
            GlStateManager.func_179124_c(colorR, colorG, colorB)
            func_147499_a(TEXTURE_HEAD_INSIDE)
            head.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
            
            // Moves one block along z so the bottom half is drawn beside the head.
            GlStateManager.func_179137_b(0.0, 0.0, -1.0)
            
            // Both halves share the same fixed lid angle here, unlike the interpolated angle used
            // in a world.
            bottom.lid.field_78808_h = 2.3562f
            GlStateManager.func_179124_c(1f, 1f, 1f)
            
            func_147499_a(TEXTURE_BOTTOM)
            bottom.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
            
            GlStateManager.func_179124_c(colorR, colorG, colorB)
            func_147499_a(TEXTURE_BOTTOM_INSIDE)
            bottom.func_78088_a(null, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
        }
        
        GlStateManager.func_179121_F()
    }
    
    companion object {
        private val TEXTURE_HEAD = ResourceLocation("witchery", "textures/block/coffin_head.png")
        private val TEXTURE_HEAD_INSIDE = ResourceLocation("witchery", "textures/block/coffin_head_inside.png")
        private val TEXTURE_BOTTOM = ResourceLocation("witchery", "textures/block/coffin_bottom.png")
        private val TEXTURE_BOTTOM_INSIDE = ResourceLocation("witchery", "textures/block/coffin_bottom_inside.png")
    }
}
