// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** A registry of named entries of one kind. */
public interface IForgeRegistry<V extends net.minecraftforge.registries.IForgeRegistryEntry<V>> extends java.lang.Iterable<V> {
    Class<V> getRegistrySuperType();

    void register(V value);

    @SuppressWarnings("unchecked")
    void registerAll(V... values);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValuesCollection();

    @Deprecated
    List<V> getValues();

    Set<Map.Entry<ResourceLocation, V>> getEntries();
}
