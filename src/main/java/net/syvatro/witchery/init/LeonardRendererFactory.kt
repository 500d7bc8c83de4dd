/*
 * Returns the RenderLeonard constructor as an untyped KFunction, so callers pass its arguments
 * through call.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction
import net.syvatro.witchery.client.renderer.entity.RenderLeonard

object LeonardRendererFactory : () -> KFunction<RenderLeonard> by { ::RenderLeonard }
