/*
 * Builds an EntityDuplicate for a given World by delegating each invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityDuplicate

@Suppress("unused")
internal object DuplicateEntityConstructor : Function1<World, EntityDuplicate> by ::EntityDuplicate
