/*
 * Singleton function whose invoke creates a new EntityLilith for the given World.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityLilith

object LilithConstructor : (World) -> EntityLilith by ::EntityLilith
