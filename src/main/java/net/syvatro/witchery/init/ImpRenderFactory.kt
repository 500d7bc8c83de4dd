/*
 * Invoking it returns ImpRenderConstructor, typed as a function from RenderManager to RenderImp,
 * and builds nothing itself.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderImp

internal object ImpRenderFactory : () -> (RenderManager) -> RenderImp {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = ImpRenderConstructor
}
