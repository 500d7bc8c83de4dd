/*
 * Singleton function whose invoke creates a new EntityImp for the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityImp

object ImpConstructor : (World) -> EntityImp by ::EntityImp
