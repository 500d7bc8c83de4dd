/*
 * Draws the winged monkey as a plain ModelBiped with its own texture and a 0.4 shadow, through
 * RenderBiped.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.RenderBiped
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.minecraft.client.model.ModelBiped
import net.syvatro.witchery.entity.EntityWingedMonkey

class RenderWingedMonkey(renderManager: RenderManager) : RenderBiped<EntityWingedMonkey>(renderManager, ModelBiped(), 0.4f) {
    override fun func_110775_a(entity: EntityWingedMonkey) = TEXTURE

    companion object {
        private val TEXTURE = ResourceLocation("witchery", "textures/entity/wingedmonkey.png")
    }
}
