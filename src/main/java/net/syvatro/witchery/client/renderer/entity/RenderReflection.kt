/*
 * Renders EntityReflection through RenderReflectiveEntity with a plain ModelBiped(0.0f). TEXTURE
 * only matters on the super path, which runs when the entity has no reflected player to draw in
 * its place.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntityReflection

class RenderReflection(dispatcher: RenderManager) : RenderReflectiveEntity<EntityReflection>(dispatcher, ModelBiped(0.0f)) {
    override fun func_110775_a(entity: EntityReflection) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/reflection.png")
    }
}
