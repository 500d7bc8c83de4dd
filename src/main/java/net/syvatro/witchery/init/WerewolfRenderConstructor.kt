/*
 * Wraps the werewolf renderer constructor in a plain lambda, not a reflective KFunction.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWerewolf

internal val WerewolfRenderConstructor = { it: RenderManager ->
    RenderWerewolf(it)
}
