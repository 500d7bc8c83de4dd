/*
 * Draws the mindrake with ModelMandrake and the mindrake texture and a 0.4 shadow; RenderLiving
 * does all the drawing.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelMandrake
import net.syvatro.witchery.entity.EntityMindrake

class RenderMindrake(renderManager: RenderManager) : RenderLiving<EntityMindrake>(renderManager, ModelMandrake(), 0.4f) {
    override fun func_110775_a(entity: EntityMindrake) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/mindrake.png")
    }
}
