/*
 * Builds RenderIllusion renderers that pair the creeper model with the creeper texture, a new one
 * for each RenderManager passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelCreeper
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionCreeperRenderFunction : (RenderManager) -> RenderIllusion {
	override fun invoke(it: RenderManager) = RenderIllusion(it, ModelCreeper(), ResourceLocation("textures/entity/creeper/creeper.png"))
}

/**
 * The factory delegates to a lambda, so invoking it returns IllusionCreeperRenderFunction itself
 * rather than a renderer.
 */
object IllusionCreeperRendererFactory : () -> (RenderManager) -> RenderIllusion by { IllusionCreeperRenderFunction }
