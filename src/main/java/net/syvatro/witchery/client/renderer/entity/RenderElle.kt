/*
 * Draws Elle as a standard biped with no size offset, a 0.5 shadow and one fixed texture.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.model.ModelBiped
import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.passive.EntityElle

class RenderElle(dispatcher: RenderManager) : RenderBiped<EntityElle>(dispatcher, ModelBiped(0f), 0.5f) {
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/lilithfol1.png")
    }

    override fun func_110775_a(entity: EntityElle) = TEXTURE
}
