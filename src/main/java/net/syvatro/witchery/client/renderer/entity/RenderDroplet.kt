/*
 * Draws a droplet as a square sprite, as wide as the entity, that always turns to face the viewer,
 * followed by the base Render's extras.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntityDroplet

/**
 * A droplet is a small sprite with the droplet texture bound at the entity's position.
 */
class RenderDroplet(renderManager: RenderManager) : Render<EntityDroplet>(renderManager) {
    override fun func_76986_a(entity: EntityDroplet, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        // Turning toward the viewer first means the flat quad is never seen edge-on.
        renderManager.faceViewer()
        bindEntityTexture(entity)
        // Half of field_70130_N is the half width, so the side equals field_70130_N, e.g. 0.25
        // spans -0.125 to 0.125.
        drawQuad(entity.field_70130_N / 2.0)
        GlStateManager.func_179121_F()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun func_110775_a(entity: EntityDroplet) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/droplet.png")
    }
}
