/*
 * Builds a RenderIllusion with a new ModelSpider on each call and the spider texture path, which
 * has no namespace prefix and so resolves under minecraft.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelSpider
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionSpiderRenderConstructor : (RenderManager) -> RenderIllusion {
    override fun invoke(it: RenderManager) = RenderIllusion(it, ModelSpider(), ResourceLocation("textures/entity/spider/spider.png"))
}
