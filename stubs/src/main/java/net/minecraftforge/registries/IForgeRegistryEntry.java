// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.IForgeRegistryEntry.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
    public abstract class Impl<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> implements net.minecraftforge.registries.IForgeRegistryEntry<T> {
    }

}
