/*
 * Draws EntityMandrake with ModelMandrake and one fixed texture, adding a side-to-side tilt after
 * the base class's rotations whenever field_70721_aZ is at least 0.01.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelMandrake
import net.syvatro.witchery.entity.monster.EntityMandrake

class RenderMandrake(renderManager: RenderManager) : RenderLiving<EntityMandrake>(renderManager, ModelMandrake(), 0.5f) {
    override fun func_77043_a(entityLiving: EntityMandrake, ageInTicks: Float, rotationYaw: Float, delta: Float) {
        super.func_77043_a(entityLiving, ageInTicks, rotationYaw, delta)
        // Sway side to side while walking
        if (entityLiving.field_70721_aZ >= 0.01f) {
            // For non-negative f, f1 wraps the phase into -6.5..6.5 and f11 folds it to -1..1, so
            // the tilt about z stays within 6.5 degrees. For example, f = 6 gives f1 = -0.5 and
            // f11 = (0.5 - 3.25) / 3.25 ≈ -0.85, a tilt of about -5.5 degrees.
            val f = entityLiving.field_184619_aG - entityLiving.field_70721_aZ * (1.0f - delta) + 6.0f
            val f1 = f % 13.0f - 6.5f
            val i = 0
            val f11 = (Math.abs(f1) - 3.25f) / 3.25f
            GlStateManager.func_179114_b(6.5f * f11, 0.0f, 0.0f, 1.0f)
        }
    }

    override fun func_110775_a(entity: EntityMandrake) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/mandrake.png")
    }
}
