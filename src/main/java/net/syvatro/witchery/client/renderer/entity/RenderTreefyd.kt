/*
 * Draws treefyds and adds a side-to-side rock while they walk. The rock is layered on top of the
 * inherited body rotations, and one fixed texture is used.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelTreefyd
import net.syvatro.witchery.entity.EntityTreefyd

class RenderTreefyd(dispatcher: RenderManager) : RenderLiving<EntityTreefyd>(dispatcher, ModelTreefyd(), 0.5f) {
    override fun applyRotations(entity: EntityTreefyd, age: Float, yaw: Float, delta: Float) {
        super.applyRotations(entity, age, yaw, delta)
        // Below this threshold the entity is treated as standing still, so no rock is applied.
        if (entity.limbSwingAmount >= 0.01f) {
            val i = 0
            // The phase is offset by 6, and 13 is the full period. For example, limbSwing 7,
            // amount 0.5 and delta 1 give f 13, f1 -6.5 and f11 1, which is the peak tilt.
            val f = entity.limbSwing - entity.limbSwingAmount * (1f - delta) + 6f
            val f1 = f % 13f - 6.5f
            // Triangle wave in [-1, 1] driving the sideways waddle
            val f11 = (Math.abs(f1) - 3.25f) / 3.25f
            // The rotation is about the Z axis and is scaled to at most 5 degrees either way.
            GlStateManager.rotate(5f * f11, 0f, 0f, 1f)
        }
    }

    override fun getEntityTexture(entity: EntityTreefyd): ResourceLocation {
        return TEXTURE
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/treefyd.png")
    }
}
