package net.syvatro.witchery.init

import kotlin.jvm.functions.Function1

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityDemon

/**
 * Each invoke(world) creates a fresh EntityDemon through the delegated constructor reference.
 */
@Suppress("unused")
internal object DemonEntityConstructor : Function1<World, EntityDemon> by ::EntityDemon
