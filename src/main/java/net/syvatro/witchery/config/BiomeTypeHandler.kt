/*
 * Handles biome config values through the biome registry wrapper, defaulting to ocean and
 * labelling biomes by formatted name.
 */
package net.syvatro.witchery.config

import net.minecraft.init.Biomes
import net.minecraft.world.biome.Biome
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.formattedName
object BiomeTypeHandler : RegisteredTypeHandler<Biome>(RegistryWrappers.BIOMES) {
    override val defaultValue: Biome
        get() = Biomes.OCEAN

    override fun name(value: Biome) = value.formattedName
}
