/*
 * Returns the were-villager render constructor, statically typed only as a KFunction with no fixed
 * arity.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction
import net.minecraft.client.renderer.entity.RenderVillager

internal val WereVillagerRenderFactory: () -> KFunction<RenderVillager> = { WereVillagerRenderConstructor }
