// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends net.minecraftforge.registries.IForgeRegistryEntry<V>> extends java.lang.Iterable<V> {
}
