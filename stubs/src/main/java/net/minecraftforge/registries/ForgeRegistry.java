// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

public class ForgeRegistry<V extends net.minecraftforge.registries.IForgeRegistryEntry<V>> implements net.minecraftforge.registries.IForgeRegistry<V> {
    public java.util.Iterator<V> iterator() { throw new UnsupportedOperationException(); }

}
