/*
 * Exposes the EntityIllusionZombie constructor as a singleton function, so each invocation builds
 * a new zombie entity in the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityIllusionZombie

object IllusionZombieConstructor : (World) -> EntityIllusionZombie by ::EntityIllusionZombie
