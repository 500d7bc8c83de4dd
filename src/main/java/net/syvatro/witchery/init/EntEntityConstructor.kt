/*
 * Builds an EntityEnt for a given World by delegating invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityEnt

@Suppress("unused")
internal object EntEntityConstructor : Function1<World, EntityEnt> by ::EntityEnt
