/*
 * Constructor reference that creates a new treefyd entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityTreefyd

internal val TreefydEntityConstructor: (World) -> EntityTreefyd = ::EntityTreefyd
