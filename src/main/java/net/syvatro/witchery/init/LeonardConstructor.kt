/*
 * Singleton function whose invoke creates a new EntityLeonard for the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityLeonard

object LeonardConstructor : (World) -> EntityLeonard by ::EntityLeonard
