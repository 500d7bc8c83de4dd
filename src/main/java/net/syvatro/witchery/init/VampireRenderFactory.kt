/*
 * Returns the vampire render constructor, statically typed only as a KFunction with no fixed
 * arity.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction
import net.syvatro.witchery.client.renderer.entity.RenderVampire

internal val VampireRenderFactory: () -> KFunction<RenderVampire> = { VampireRenderConstructor }
