/*
 * Draws any EntitySpirit subtype with the vanilla ModelGhast and the spirit texture, shrunk to a
 * quarter size and with no shadow.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelGhast
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntitySpirit

/**
 * Spirits and lost souls: a small floating ghost body, drawn at a quarter size.
 */
class RenderSpirit<T : EntitySpirit>(renderManager: RenderManager) : RenderLiving<T>(renderManager, ModelGhast(), 0.0f) {
    override fun func_77041_b(entity: T, partialTickTime: Float) {
        // RenderLiving calls this before drawing the model, so the 0.25 scale shrinks every axis,
        // e.g. a 4-unit span becomes 1.
        GlStateManager.func_179152_a(0.25f, 0.25f, 0.25f)
    }

    override fun func_110775_a(entity: T) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/spirit.png")
    }
}
