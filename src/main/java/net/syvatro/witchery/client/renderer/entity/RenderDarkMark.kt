/*
 * Draws EntityMorsmordre with ModelSkeletonHead and the darkmark texture; because the shadow size
 * passed to RenderLiving is 0, no shadow is drawn under it.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelSkeletonHead
import net.syvatro.witchery.entity.EntityMorsmordre

class RenderDarkMark(renderManager: RenderManager) : RenderLiving<EntityMorsmordre>(renderManager, ModelSkeletonHead(), 0.0f) {
    override fun func_110775_a(entity: EntityMorsmordre) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/darkmark.png")
    }
}
