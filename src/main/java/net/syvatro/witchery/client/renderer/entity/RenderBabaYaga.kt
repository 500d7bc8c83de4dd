/*
 * Draws the Baba Yaga entity with its own model, a 0.5 shadow size and one fixed texture. The
 * constructor adds a layer that draws whatever the entity holds in its main hand, and that layer
 * runs on each render after the body model. All of the layer's matrix changes sit between a push
 * and a pop, so drawing that comes later is not shifted.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelBabaYaga
import net.syvatro.witchery.entity.EntityBabaYaga

class RenderBabaYaga(
    dispatcher: RenderManager,
) : RenderLiving<EntityBabaYaga>(dispatcher, ModelBabaYaga(), 0.5f) {
    override fun func_110775_a(entity: EntityBabaYaga) = TEXTURE

    init {
        func_177094_a(HeldItemRenderer())
    }

    private class HeldItemRenderer : LayerRenderer<EntityBabaYaga> {
        override fun func_177141_a(
            entity: EntityBabaYaga,
            limbSwing: Float,
            limbSwingAmount: Float,
            partialTicks: Float,
            ageInTicks: Float,
            netHeadYaw: Float,
            headPitch: Float,
            scale: Float,
        ) {
            // An empty stack means nothing is held, so no matrix is pushed and nothing is drawn.
            val stack = entity.func_184614_ca()

            if (!stack.func_190926_b()) {
                GlStateManager.func_179094_E()

                // Renders item in hand
                GlStateManager.func_179109_b(0.0f, -0.58f, -0.48f)
                GlStateManager.func_179114_b(150f, 1f, 0f, 0f)
                GlStateManager.func_179114_b(90f, 0f, 1f, 0f)

                // The item is drawn with the first-person left-hand transform. This sits on top of
                // the offset and the two rotations above, which are applied from the current model
                // space.
                Minecraft.func_71410_x().func_175597_ag().func_178099_a(entity, stack, ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)

                GlStateManager.func_179121_F()
            }
        }

        /**
         * Returning false keeps this layer's drawing out of texture combining with the body.
         */
        override fun func_177142_b(): Boolean = false
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/baba_yaga.png")
    }
}
