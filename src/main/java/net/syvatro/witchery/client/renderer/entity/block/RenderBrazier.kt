/*
 * Draws the brazier's first three inventory slots as ground-style items placed around the top of
 * the block. Everything is scaled to 0.7. Each slot saves and restores its own transform inside
 * the outer one, so the slots' turns do not build on each other.
 */
package net.syvatro.witchery.client.renderer.entity.block

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.syvatro.witchery.block.entity.TileEntityBrazier

class RenderBrazier : TileEntitySpecialRenderer<TileEntityBrazier>() {
    
    override fun func_192841_a(te: TileEntityBrazier, x: Double, y: Double, z: Double, partialTicks: Float, destroyStage: Int, alpha: Float) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha)
        GlStateManager.func_179094_E()
        
        GlStateManager.func_179137_b(x + 0.5, y + 0.9, z + 0.4)
        GlStateManager.func_179139_a(0.7, 0.7, 0.7)
        
        // Three slots laid out 120 degrees apart
        for (slot in 0 until 3) {
            // This step sits outside the inner save and restore, so it adds up: each slot rises
            // another 1/32 unit, in scaled space, above the one before.
            GlStateManager.func_179137_b(0.0, 0.0625 / 2.0, 0.0)
            GlStateManager.func_179094_E()

            // Slots 0, 1 and 2 sit at 0°, 120° and 240° on a circle of radius 0.1. For example,
            // slot 1 is offset by cos 120° × 0.1 = -0.05 on x and by sin 120° × 0.1 ≈ 0.087 on z.
            val angle = Math.toRadians(120.0 * slot)
            GlStateManager.func_179137_b(Math.cos(angle) * 0.1, 0.0, Math.sin(angle) * 0.1)
            GlStateManager.func_179114_b(90f, 1f, 0f, 0f)

            val minecraft = Minecraft.func_71410_x()
            minecraft.func_175599_af().func_181564_a(te.func_70301_a(slot), ItemCameraTransforms.TransformType.GROUND)

            GlStateManager.func_179121_F()
        }
        
        
        GlStateManager.func_179121_F()
    }
}
