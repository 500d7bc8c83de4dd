/*
 * Draws the parasitic louse with the vanilla ModelSpider and the louse texture, casting a small
 * 0.2 shadow.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelSpider
import net.syvatro.witchery.entity.EntityParasyticLouse

class RenderParasyticLouse(renderManager: RenderManager) : RenderLiving<EntityParasyticLouse>(renderManager, ModelSpider(), 0.2f) {
    override fun func_110775_a(entity: EntityParasyticLouse) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/louse.png")
    }
}
