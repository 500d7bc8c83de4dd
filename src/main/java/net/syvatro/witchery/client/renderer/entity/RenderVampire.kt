/*
 * Draws vampires through the biped renderer with a ModelVampire and a 0.5 shadow size. The same
 * texture is returned for every vampire.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelVampire
import net.syvatro.witchery.entity.EntityVampire

/**
 * The held-item and biped layers come from RenderBiped.
 */
class RenderVampire(dispatcher: RenderManager) : RenderBiped<EntityVampire>(dispatcher, ModelVampire(), 0.5f) {
    override fun getEntityTexture(entity: EntityVampire): ResourceLocation {
        return TEXTURE
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/vampire.png")
    }
}
