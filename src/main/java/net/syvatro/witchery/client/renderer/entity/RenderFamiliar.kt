/*
 * Draws the spectral familiar as a ModelOwl with its own texture and a small 0.3 shadow, leaving
 * all the drawing to RenderLiving.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelOwl
import net.syvatro.witchery.entity.EntitySpectralFamiliar

class RenderFamiliar(renderManager: RenderManager) : RenderLiving<EntitySpectralFamiliar>(renderManager, ModelOwl(), 0.3f) {
    override fun func_110775_a(entity: EntitySpectralFamiliar) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/spectralfamiliar.png")
    }
}
