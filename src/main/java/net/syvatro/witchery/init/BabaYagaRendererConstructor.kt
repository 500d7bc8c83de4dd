/*
 * Singleton function that turns a RenderManager into a new RenderBabaYaga, one renderer per call.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderBabaYaga

internal object BabaYagaRendererConstructor : (RenderManager) -> RenderBabaYaga {
    override fun invoke(renderManager: RenderManager) = RenderBabaYaga(renderManager)
}
