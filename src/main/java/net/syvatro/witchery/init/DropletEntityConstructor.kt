/*
 * Builds an EntityDroplet for a given World by delegating each invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityDroplet

@Suppress("unused")
internal object DropletEntityConstructor : Function1<World, EntityDroplet> by ::EntityDroplet
