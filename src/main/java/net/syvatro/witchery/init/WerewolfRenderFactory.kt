/*
 * Returns the werewolf render lambda with its full function type, so callers invoke it directly.
 */
package net.syvatro.witchery.init

import net.minecraft.client.renderer.entity.RenderManager
import net.syvatro.witchery.client.renderer.entity.RenderWerewolf

internal val WerewolfRenderFactory: () -> (RenderManager) -> RenderWerewolf = { WerewolfRenderConstructor }
