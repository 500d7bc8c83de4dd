/*
 * Function object that builds a new EntitySpectralFamiliar in the given World on every invocation.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpectralFamiliar

internal object SpectralFamiliarEntityConstructor : (World) -> EntitySpectralFamiliar {
    override fun invoke(world: World) = EntitySpectralFamiliar(world)
}
