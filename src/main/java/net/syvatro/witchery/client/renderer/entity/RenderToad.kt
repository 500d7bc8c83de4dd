/*
 * Draws toad entities with a ModelToad and a 0.3 shadow size, using one fixed texture. Each render
 * passes fixed values to the entity's color method before the inherited render draws the model.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelToad
import net.syvatro.witchery.entity.passive.EntityToad

class RenderToad(renderManager: RenderManager) : RenderLiving<EntityToad>(renderManager, ModelToad(), 0.3f) {
    override fun doRender(entity: EntityToad, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        // This runs on every render call, before the superclass draws.
        entity.color(0.65f, 0.5f, 0.38f, 0.3f)
        super.doRender(entity, x, y, z, entityYaw, partialTicks)
    }

    override fun getEntityTexture(entity: EntityToad): ResourceLocation {
        return TEXTURE
    }

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/toad.png")
    }
}
