/*
 * Returns ItemWaystoneRenderConstructor, so the client's item renderer is looked up only when the
 * returned function is applied.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderEntityItem
import net.minecraft.client.renderer.entity.RenderManager

internal object ItemWaystoneRenderFactory : () -> (RenderManager) -> RenderEntityItem {
    @Suppress("INACCESSIBLE_TYPE") override fun invoke() = ItemWaystoneRenderConstructor
}
