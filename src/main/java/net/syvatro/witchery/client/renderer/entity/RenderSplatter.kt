/*
 * Draws a splatter as a square quad, as wide as the entity, lying flat instead of facing the
 * viewer, followed by the base Render's extras.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntitySplatter

/**
 * A splatter is a flat sprite with the splatter texture bound at the entity's position.
 */
class RenderSplatter(renderManager: RenderManager) : Render<EntitySplatter>(renderManager) {
    override fun func_76986_a(entity: EntitySplatter, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        // Rotating -90 degrees about x turns the quad's +z face to point up (+y), so it lies flat
        // on the ground.
        GlStateManager.func_179114_b(-90f, 1f, 0f, 0f)
        bindEntityTexture(entity)
        // Half of field_70130_N, so the square's side equals the entity's width.
        drawQuad(entity.field_70130_N / 2.0)
        GlStateManager.func_179121_F()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun func_110775_a(entity: EntitySplatter) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/splatter.png")
    }
}
