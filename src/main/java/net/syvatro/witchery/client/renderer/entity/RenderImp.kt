/*
 * Draws the imp as a plain ModelBiped with the imp texture and a smaller 0.3 shadow, through
 * RenderBiped.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelBiped
import net.syvatro.witchery.entity.EntityImp

class RenderImp(renderManager: RenderManager) : RenderBiped<EntityImp>(renderManager, ModelBiped(), 0.3f) {
    override fun func_110775_a(entity: EntityImp) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/imp.png")
    }
}
