/*
 * Constructor reference that creates a new werewolf entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWerewolf

internal val WerewolfEntityConstructor: (World) -> EntityWerewolf = ::EntityWerewolf
