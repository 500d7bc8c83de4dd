/*
 * A zero-argument function object that hands back the FairestRenderConstructor singleton, which
 * then builds one renderer per manager.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderFairest

internal object FairestRenderFactory : () -> (RenderManager) -> RenderFairest {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = FairestRenderConstructor
}
