/*
 * Draws the horned huntsman with its model and one texture. It adds the same walking sway used by
 * the demon renderer and draws held items through a held-item layer with adjusted hand placement.
 */
package net.syvatro.witchery.client.renderer.entity

import kotlin.math.abs
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.layers.LayerHeldItem
import net.minecraft.util.EnumHandSide
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelHornedHuntsman
import net.syvatro.witchery.entity.monster.EntityHornedHuntsman

class RenderHornedHuntsman(
    dispatcher: RenderManager
) : RenderLiving<EntityHornedHuntsman>(dispatcher, ModelHornedHuntsman(), 0.5f) {
    override fun func_77043_a(entity: EntityHornedHuntsman, ageInTicks: Float, rotationYaw: Float, partialTicks: Float) {
        super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks)

        // Sway the body from side to side while walking
        if (entity.field_70721_aZ >= 0.01) {
            // The roll peaks at +6.5 degrees when the shifted phase is a multiple of 13, and at
            // -6.5 halfway between. It passes zero at remainders of 3.25 and 9.75.
            val fracLimbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1 - partialTicks) + 6.0f
            val woah = fracLimbSwing % 13.0f - 6.5f
            val something = (abs(woah) - 3.25f) / 3.25f

            GlStateManager.func_179114_b(6.5f * something, 0.0f, 0.0f, 1.0f)
        }
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/horned_huntsman.png")
    }

    override fun func_110775_a(entity: EntityHornedHuntsman) = TEXTURE

    init {
        // The layer is registered in the constructor, so held items are drawn after the body on
        // every render.
        func_177094_a(object : LayerHeldItem(this) {
            // The base call moves to the hand first. The half turn about Y and the 0.25, -0.125
            // shift follow it, so they act in the hand's own space.
            override fun func_191361_a(side: EnumHandSide) {
                super.func_191361_a(side)
                GlStateManager.func_179114_b(180.0f, 0.0f, 1.0f, 0.0f)
                GlStateManager.func_179109_b(0.25f, -0.125f, 0.0f)
            }
        })
    }
}
