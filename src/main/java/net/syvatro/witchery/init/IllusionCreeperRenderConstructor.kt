/*
 * Builds a RenderIllusion with a fresh ModelCreeper and the creeper texture path; the path has no
 * namespace prefix, so it resolves under minecraft.
 */
package net.syvatro.witchery.init

import net.minecraft.client.model.ModelCreeper
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.renderer.entity.RenderIllusion

internal object IllusionCreeperRenderConstructor : (RenderManager) -> RenderIllusion {
    override fun invoke(it: RenderManager) = RenderIllusion(it, ModelCreeper(), ResourceLocation("textures/entity/creeper/creeper.png"))
}
