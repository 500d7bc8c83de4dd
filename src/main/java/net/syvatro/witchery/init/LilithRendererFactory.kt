/*
 * Returns the RenderLilith constructor as an untyped KFunction, so callers pass its arguments
 * through call.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction
import net.syvatro.witchery.client.renderer.entity.RenderLilith

object LilithRendererFactory : () -> KFunction<RenderLilith> by { ::RenderLilith }
