/*
 * Builds an EntityFairest for a given World by delegating each invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityFairest

@Suppress("unused")
internal object FairestEntityConstructor : Function1<World, EntityFairest> by ::EntityFairest
