/*
 * Draws the stack a wolf returns from func_184614_ca on top of the wolf renderer, following the
 * field_78185_a part of its ModelWolf. Nothing is drawn if func_82150_aj is true or the stack is
 * empty. Otherwise it moves to that part's position and applies the func_70917_k angle, then the
 * yaw, then the pitch. It adds a fixed offset and a quarter turn, and passes the stack to the item
 * renderer with the GROUND transform.
 */
package net.syvatro.witchery.client.renderer.entity.layer

import net.minecraft.client.Minecraft
import net.minecraft.client.model.ModelWolf
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.entity.RenderWolf
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraft.entity.passive.EntityWolf

class LayerWolfItem(private val renderer: RenderWolf) : LayerRenderer<EntityWolf> {
    override fun func_177141_a(wolf: EntityWolf, limbSwing: Float, limbSwingAmount: Float, partialTicks: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float, scale: Float) {
        if (wolf.func_82150_aj())
            return

        val stack = wolf.func_184614_ca()

        if (stack.func_190926_b())
            return

        GlStateManager.func_179094_E()

        // The renderer's model must be a ModelWolf, or this cast throws ClassCastException.
        val model = renderer.func_177087_b() as ModelWolf

        // The part's coordinates are divided by 16, so a stored 8 becomes 0.5.
        GlStateManager.func_179109_b(model.field_78185_a.field_78800_c / 16, model.field_78185_a.field_78797_d / 16, model.field_78185_a.field_78798_e / 16)

        // The func_70917_k value is read as radians and converted to degrees, so 0.5 becomes about
        // 28.65.
        val interestedAngle = Math.toDegrees(wolf.func_70917_k(partialTicks).toDouble()).toFloat()

        GlStateManager.func_179114_b(interestedAngle, 0.0f, 0.0f, 1.0f)
        // The turns are about the Z, Y and X axes in that order, and swapping them moves the item
        // elsewhere.
        GlStateManager.func_179114_b(netHeadYaw, 0.0f, 1.0f, 0.0f)
        GlStateManager.func_179114_b(headPitch, 1.0f, 0.0f, 0.0f)

        // The fixed offset comes after the turns, so it turns with the wolf's head.
        GlStateManager.func_179109_b(0.06f, 0.135f, -0.5f)

        GlStateManager.func_179114_b(90f, 1f, 0f, 0f)

        val minecraft = Minecraft.func_71410_x()
        // GROUND selects the item's ground display transform.
        minecraft.func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.GROUND)

        GlStateManager.func_179121_F()
    }

    override fun func_177142_b() = false
}
