/*
 * Draws the fairest entity as a standard biped and picks one of four textures by the entity's
 * type.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelBiped
import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.passive.EntityFairest

class RenderFairest(dispatcher: RenderManager) : RenderBiped<EntityFairest>(dispatcher, ModelBiped(0f), 0.5f) {
    companion object {
        /**
         * Holds fairest0 to fairest3. The entity's type indexes this array, so it must lie in 0..3
         * or the lookup throws an index error.
         */
        private val TEXTURES = Array(4) { ResourceLocation("witchery", "textures/entity/fairest$it.png") }
    }

    override fun func_110775_a(entity: EntityFairest) = TEXTURES[entity.type]
}
