/*
 * Constructor reference that creates a new toad entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityToad

internal val ToadEntityConstructor: (World) -> EntityToad = ::EntityToad
