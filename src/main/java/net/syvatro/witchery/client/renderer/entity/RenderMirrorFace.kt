/*
 * Draws the mirror face as a ModelBiped through RenderLiving with its own texture; its shadow size
 * of 0 means no shadow.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelBiped
import net.syvatro.witchery.entity.EntityMirrorFace

class RenderMirrorFace(renderManager: RenderManager) : RenderLiving<EntityMirrorFace>(renderManager, ModelBiped(), 0.0f) {
    override fun func_110775_a(entity: EntityMirrorFace) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/mirrorface.png")
    }
}
