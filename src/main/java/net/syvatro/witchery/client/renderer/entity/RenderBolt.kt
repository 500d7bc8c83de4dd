/*
 * Draws a crossbow bolt as two crossed quads, each 0.5 long and 0.1 wide, turned by the yaw and
 * pitch blended between the last tick and this one; the base Render draws its own extras
 * afterwards at the unrotated position.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.item.EntityCrossbowBolt

/**
 * A crossbow bolt is drawn with the bolt texture, turned to the bolt's flight direction.
 */
class RenderBolt(renderManager: RenderManager) : Render<EntityCrossbowBolt>(renderManager) {
    override fun func_76986_a(entity: EntityCrossbowBolt, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        // Blends the old and current yaw by partialTicks, e.g. 10 and 30 at 0.5 give 20;
        // subtracting 90 turns the quad's long x axis onto that heading.
        GlStateManager.func_179114_b(entity.prevRotationYaw + (entity.field_70177_z - entity.prevRotationYaw) * partialTicks - 90f, 0f, 1f, 0f)
        GlStateManager.func_179114_b(entity.prevRotationPitch + (entity.field_70125_A - entity.prevRotationPitch) * partialTicks, 0f, 0f, 1f)
        bindEntityTexture(entity)
        // Culling is off so both faces of each flat quad show.
        GlStateManager.disableCull()
        drawQuad(0.25, 0.05)
        // The second quad is the first turned 90 degrees about x, so together they form a cross
        // that never vanishes edge-on.
        GlStateManager.func_179114_b(90f, 1f, 0f, 0f)
        drawQuad(0.25, 0.05)
        GlStateManager.enableCull()
        GlStateManager.func_179121_F()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun func_110775_a(entity: EntityCrossbowBolt) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/bolt.png")
    }
}
