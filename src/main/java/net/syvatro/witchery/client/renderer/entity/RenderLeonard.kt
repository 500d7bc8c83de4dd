/*
 * Draws Leonard with his own model, a 0.5 shadow size and one texture shared by every instance.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelLeonard
import net.syvatro.witchery.entity.EntityLeonard

class RenderLeonard(dispatcher: RenderManager) : RenderLiving<EntityLeonard>(dispatcher, ModelLeonard(), 0.5f) {
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/leonard.png")
    }

    override fun func_110775_a(entity: EntityLeonard) = TEXTURE
}
