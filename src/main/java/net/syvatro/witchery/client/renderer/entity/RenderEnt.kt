/*
 * Draws the ent as a ModelTreefyd with the ent texture; the shadow size of 1.0 is the largest
 * among these renderers.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelTreefyd
import net.syvatro.witchery.entity.EntityEnt

class RenderEnt(renderManager: RenderManager) : RenderLiving<EntityEnt>(renderManager, ModelTreefyd(), 1.0f) {
    override fun func_110775_a(entity: EntityEnt) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/ent.png")
    }
}
