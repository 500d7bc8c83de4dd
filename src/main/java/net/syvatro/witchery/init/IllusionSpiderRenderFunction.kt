/*
 * Given a RenderManager, builds a RenderIllusion that draws a spider model with the spider
 * texture.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelSpider
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

object IllusionSpiderRenderFunction : (RenderManager) -> RenderIllusion by factory@{
    /**
     * A new ModelSpider and ResourceLocation are created on each call; the path has no namespace,
     * so it resolves under minecraft's default domain.
     */
    RenderIllusion(
        it,
        ModelSpider(),
        ResourceLocation("textures/entity/spider/spider.png")
    )
}
