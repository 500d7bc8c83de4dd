/*
 * Wraps the RenderSpellEffect constructor as a RenderManager-to-renderer function; each call
 * returns a new RenderSpellEffect.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderSpellEffect

internal object SpellEffectRenderConstructor : (RenderManager) -> RenderSpellEffect {
    override fun invoke(renderManager: RenderManager) = RenderSpellEffect(renderManager)
}
