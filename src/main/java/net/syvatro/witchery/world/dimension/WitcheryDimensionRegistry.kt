/*
 * Wraps WorldProvider subclasses as WitcheryDimension values, callable from Java as static methods
 * of WitcheryDimensionRegistry.
 */
@file:JvmName("WitcheryDimensionRegistry")

package net.syvatro.witchery.world.dimension

import net.minecraft.world.WorldProvider

/**
 * Takes the provider's class, not an instance of it.
 */
@JvmName("create")
fun create(provider: Class<out WorldProvider>): WitcheryDimension
    = WitcheryDimensionImpl(provider)
