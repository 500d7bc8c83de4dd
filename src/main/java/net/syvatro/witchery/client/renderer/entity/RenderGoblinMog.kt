/*
 * Draws the goblin Mog as a plain ModelBiped with its own texture and a 0.5 shadow, leaving the
 * drawing to RenderBiped.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelBiped
import net.syvatro.witchery.entity.EntityGoblinMog

class RenderGoblinMog(renderManager: RenderManager) : RenderBiped<EntityGoblinMog>(renderManager, ModelBiped(), 0.5f) {
    override fun func_110775_a(entity: EntityGoblinMog) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/goblinmog.png")
    }
}
