/*
 * Builds a RenderIllusion with a new ModelZombie on each call and the zombie texture path, which
 * has no namespace prefix and so resolves under minecraft.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelZombie
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionZombieRenderConstructor : (RenderManager) -> RenderIllusion {
    override fun invoke(it: RenderManager) = RenderIllusion(it, ModelZombie(), ResourceLocation("textures/entity/zombie/zombie.png"))
}
