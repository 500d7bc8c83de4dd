/*
 * Builds an EntityElle for a given World by delegating invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.passive.EntityElle

@Suppress("unused")
internal object ElleEntityConstructor : Function1<World, EntityElle> by ::EntityElle
