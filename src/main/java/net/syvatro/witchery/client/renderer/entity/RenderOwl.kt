/*
 * Draws EntityOwl from one body texture and calls entity.color before each draw with one of two
 * four-value sets, chosen by whether entity.color is WHITE. An added layer then redraws the same
 * model with the eye texture under a fixed GL colour.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.item.EnumDyeColor
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelOwl
import net.syvatro.witchery.entity.passive.EntityOwl

class RenderOwl(renderManager: RenderManager) : RenderLiving<EntityOwl>(renderManager, ModelOwl(), 0.5F) {
    override fun func_76986_a(entity: EntityOwl, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        // Only WHITE is singled out: it gets zeros with 1 last, and every other dye colour shares
        // the second set.
        if (entity.color == EnumDyeColor.WHITE) {
            entity.color(0f, 0f, 0f, 1f)
        } else {
            entity.color(0.416f, 0.314f, 0.243f, 0.157f)
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun func_110775_a(entity: EntityOwl): ResourceLocation {
        return BODY
    }

    init {
        // Tinted eye overlay
        func_177094_a(
            object : LayerRenderer<EntityOwl> {
                // Binds EYES, sets the GL colour to 0.88, 0.67, 0.14 with 0.8 as the fourth value,
                // and renders field_77045_g again with the animation arguments this layer
                // receives, so the eyes follow the body's pose.
                override fun func_177141_a(entitylivingbaseIn: EntityOwl, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
                    func_110776_a(EYES)
                    GlStateManager.func_179131_c(0.88f, 0.67f, 0.14f, 0.8f)
                    field_77045_g.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale)
                }

                override fun func_177142_b(): Boolean {
                    return false
                }
            }
        )
    }

    /**
     * Overridden with an empty body, so the base class's func_82422_c does nothing for owls.
     */
    override fun func_82422_c() {}

    companion object {
        private val BODY = ResourceLocation("witchery", "textures/entity/owl/base.png")
        private val EYES = ResourceLocation("witchery", "textures/entity/owl/eyes.png")
    }
}
