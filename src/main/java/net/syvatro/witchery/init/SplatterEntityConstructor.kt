/*
 * Constructor reference that creates a new splatter entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySplatter

internal val SplatterEntityConstructor: (World) -> EntitySplatter = ::EntitySplatter
