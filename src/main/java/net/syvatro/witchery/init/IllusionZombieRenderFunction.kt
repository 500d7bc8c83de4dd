/*
 * Given a RenderManager, builds a RenderIllusion that draws a zombie model with the zombie
 * texture.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelZombie
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

object IllusionZombieRenderFunction : (RenderManager) -> RenderIllusion by factory@{
    /**
     * A new ModelZombie and ResourceLocation are created on each call; the path has no namespace,
     * so it resolves under minecraft's default domain.
     */
    RenderIllusion(
        it,
        ModelZombie(),
        ResourceLocation("textures/entity/zombie/zombie.png")
    )
}
