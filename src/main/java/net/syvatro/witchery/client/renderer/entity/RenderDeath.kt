/*
 * Draws the Death entity with its own model and a 0.5 shadow size. One texture, created once in
 * the companion object, is shared by every instance.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderLiving
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.model.ModelDeath
import net.syvatro.witchery.entity.EntityDeath

class RenderDeath(dispatcher: RenderManager) : RenderLiving<EntityDeath>(dispatcher, ModelDeath(), 0.5f) {
    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/death.png")
    }

    override fun func_110775_a(entity: EntityDeath) = TEXTURE
}
