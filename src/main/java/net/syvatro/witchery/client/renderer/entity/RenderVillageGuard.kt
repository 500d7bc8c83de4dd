package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelVillageGuard
import net.syvatro.witchery.entity.EntityVillageGuard

/**
 * Draws village guards as bipeds with a 0.5 shadow size. An armor layer is added on top of the
 * inherited biped behaviour, and one plain texture is used for all guards.
 */
class RenderVillageGuard(dispatcher: RenderManager) : RenderBiped<EntityVillageGuard>(dispatcher, ModelVillageGuard(), 0.5f) {
    init {
        // The armor layer is registered at construction, so worn armor is drawn over the model on
        // every render.
        addLayer(LayerBipedArmor(this))
    }

    /**
     * The entity is ignored, so a null argument still gets the texture.
     */
    override fun getEntityTexture(entity: EntityVillageGuard?): ResourceLocation {
        return TEXTURE
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/village_guard/plain.png")
    }
}
