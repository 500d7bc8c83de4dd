/*
 * Draws a spinning wheel model turned to its block's facing. While the wheel is working, the wheel
 * and the wool are animated in opposite directions from the tile's tick counter. When it is idle,
 * both parts return to rest. Because the model instance is shared, the idle case must write zeros,
 * or the last spinning pose would remain.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.client.renderer.entity.block.model.ModelSpinningWheel

class RenderSpinningWheel : TileEntitySpecialRenderer<TileEntitySpinningWheel>() {
    private val model = ModelSpinningWheel()
    
    override fun func_192841_a(entity: TileEntitySpinningWheel, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5)
        GlStateManager.func_179114_b(180f, 0f, 0f, 1f)
        GlStateManager.func_179109_b(0f, -1f, 0f)
        
        if (entity.func_145830_o()) {
            val facing = EnumFacing.func_176731_b(entity.func_145832_p() and 3)
            // The model is turned by the opposite facing's angle plus an extra 90°.
            GlStateManager.func_179114_b(facing.func_176734_d().func_185119_l() + 90, 0f, 1f, 0f)
        }
        
        // Cook time must be strictly between 0 and the total, and power must be positive. With a
        // total of 200, cook times 1 to 199 spin, while 0 and 200 do not.
        val spinning = entity.getCookTime() > 0 && entity.getCookTime() < entity.getTotalCookTime() && entity.powerLevel > 0
        
        // Both angles are ticks divided by 2.25, wrapped by 360, with opposite signs. For example,
        // 900 ticks gives 400 % 360 = 40, so the wheel gets -40 (Kotlin's % keeps the sign) and
        // the wool gets 40.
        model.wheel.field_78808_h = if (spinning) entity.ticks / -2.25f % 360f else 0f
        model.wool.field_78796_g = if (spinning) entity.ticks / 2.25f % 360f else 0f
        
        func_147499_a(TEXTURE)
        model.func_78088_a(null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f)
        GlStateManager.func_179121_F()
    }
    
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/block/spinning_wheel.png")
    }
}
