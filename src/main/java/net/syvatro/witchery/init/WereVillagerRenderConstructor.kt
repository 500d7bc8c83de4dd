/*
 * Exposes Minecraft's stock villager renderer constructor, rather than a custom renderer, as a
 * reflective one-argument function.
 */
package net.syvatro.witchery.init

import kotlin.reflect.KFunction1
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.RenderVillager

internal val WereVillagerRenderConstructor: KFunction1<RenderManager, RenderVillager> = ::RenderVillager
