/*
 * Builds an EntityDeath for a given World by delegating invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityDeath

@Suppress("unused")
internal object DeathEntityConstructor : Function1<World, EntityDeath> by ::EntityDeath
