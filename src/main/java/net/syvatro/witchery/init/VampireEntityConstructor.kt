/*
 * Constructor reference that creates a new vampire entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityVampire

internal val VampireEntityConstructor: (World) -> EntityVampire = ::EntityVampire
