/*
 * Draws demons as bipeds with a single texture. While they walk, it adds a side-to-side roll of
 * the body, applied after the usual body rotations.
 */
package net.syvatro.witchery.client.renderer.entity

import kotlin.math.abs
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelDemon
import net.syvatro.witchery.entity.EntityDemon

class RenderDemon(dispatcher: RenderManager) : RenderBiped<EntityDemon>(dispatcher, ModelDemon(false), 0.5f) {
    override fun func_77043_a(entity: EntityDemon, ageInTicks: Float, rotationYaw: Float, partialTicks: Float) {
        super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks)
        // Sway the body from side to side while walking
        if (entity.field_70721_aZ >= 0.01) {
            // This only runs when the limb swing amount is at least 0.01. The swing phase becomes
            // a triangle wave with a period of 13: woah runs from -6.5 to 6.5 and something runs
            // from -1 to 1, so the roll spans ±6.5 degrees about Z. For example, a phase of 9.75
            // gives woah 3.25 and no roll, while 12.5 gives woah 6, something about 0.85, and
            // about 5.5 degrees.
            val fracLimbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1 - partialTicks) + 6.0f
            val woah = fracLimbSwing % 13.0f - 6.5f
            val something = (abs(woah) - 3.25f) / 3.25f

            GlStateManager.func_179114_b(6.5f * something, 0.0f, 0.0f, 1.0f)
        }
    }

    @Override
    override fun func_110775_a(entity: EntityDemon) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/demon.png")
    }
}
