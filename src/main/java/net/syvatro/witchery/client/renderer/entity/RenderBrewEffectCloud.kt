/*
 * Renders the brew effect cloud without a model or texture. The texture lookup returns null, and
 * drawing is left to the base renderer as it is.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.EntityBrewEffectCloud

class RenderBrewEffectCloud(dispatcher: RenderManager) : Render<EntityBrewEffectCloud>(dispatcher) {
    @Override
    override fun func_110775_a(entity: EntityBrewEffectCloud): ResourceLocation? = null
}
