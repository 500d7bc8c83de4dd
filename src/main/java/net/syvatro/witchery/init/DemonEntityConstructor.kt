/*
 * Builds an EntityDemon for a given World by delegating invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityDemon

@Suppress("unused")
internal object DemonEntityConstructor : Function1<World, EntityDemon> by ::EntityDemon
