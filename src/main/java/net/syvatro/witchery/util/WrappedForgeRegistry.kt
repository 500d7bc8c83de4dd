/*
 * Adapts a Forge registry to the WitcheryRegistry contract, with resource locations as keys. get
 * and getKey pass straight through to the wrapped registry, and toString shows that registry's
 * text.
 */
package net.syvatro.witchery.util

import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

@JvmInline
value class WrappedForgeRegistry<T: IForgeRegistryEntry<T>>(val registry: IForgeRegistry<T>) : WitcheryRegistry<ResourceLocation, T> {
    override fun get(location: ResourceLocation?) = registry.getValue(location)

    override fun getKey(entry: T?) = registry.getKey(entry)

    override fun toString() = registry.toString()
}
