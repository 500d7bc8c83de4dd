/*
 * Draws the broom model turned to the entity's yaw, scaled by one sixteenth per model unit, then
 * lets the base Render add its extras such as the shadow.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelBroom
import net.syvatro.witchery.entity.EntityBroom

/**
 * The broom model, turned to the broom's yaw. The model is built with Y pointing down, so it is
 * flipped upright before it is drawn.
 */
class RenderBroom(renderManager: RenderManager) : Render<EntityBroom>(renderManager) {
    private val model = ModelBroom()

    init {
        // Radius of the shadow the base Render draws in the super call.
        shadowSize = 0.5f
    }

    override fun func_76986_a(entity: EntityBroom, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        // Turns opposite to the yaw, offset by 180, e.g. a yaw of 90 gives a 90-degree turn.
        GlStateManager.func_179114_b(180.0f - entityYaw, 0.0f, 1.0f, 0.0f)
        // Negating both x and y is a half turn about z, so the model flips upright without
        // mirroring its faces inside out.
        GlStateManager.func_179152_a(-1.0f, -1.0f, 1.0f)
        bindEntityTexture(entity)
        // 0.0625 is one sixteenth, turning 16 model units into one block.
        model.func_78088_a(entity, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f)
        GlStateManager.func_179121_F()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun func_110775_a(entity: EntityBroom) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/broom.png")
    }
}
