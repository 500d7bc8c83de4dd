/*
 * Builds an EntityEye for a given World by delegating invocation to its constructor.
 */
package net.syvatro.witchery.init


import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityEye

@Suppress("unused")
internal object EyeEntityConstructor : Function1<World, EntityEye> by ::EntityEye
