/*
 * Draws the poltergeist as a plain ModelBiped with the poltergeist texture and a 0.5 shadow,
 * through RenderBiped.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelBiped
import net.syvatro.witchery.entity.EntityPoltergeist

class RenderPoltergeist(renderManager: RenderManager) : RenderBiped<EntityPoltergeist>(renderManager, ModelBiped(), 0.5f) {
    override fun func_110775_a(entity: EntityPoltergeist) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/poltergeist.png")
    }
}
