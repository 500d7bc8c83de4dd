// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/**
 * A registry by name with an int id per entry. It keeps its entries in the game's own registry of
 * the kind (Block.REGISTRY for blocks, ...) where there is one, so both see the same entries.
 */
public class ForgeRegistry<V extends net.minecraftforge.registries.IForgeRegistryEntry<V>> implements net.minecraftforge.registries.IForgeRegistry<V> {
    private final Class<V> superType;
    private final Supplier<? extends RegistryNamespaced<ResourceLocation, V>> storeSupplier;
    private RegistryNamespaced<ResourceLocation, V> store;

    public ForgeRegistry(Class<V> superType, Supplier<? extends RegistryNamespaced<ResourceLocation, V>> store) {
        this.superType = superType;
        this.storeSupplier = store;
    }

    public ForgeRegistry(Class<V> superType) {
        this(superType, RegistryNamespaced::new);
    }

    private RegistryNamespaced<ResourceLocation, V> store() {
        if (store == null) store = storeSupplier.get();
        return store;
    }

    @Override public Class<V> getRegistrySuperType() { return superType; }

    /** Adds the entry under its registry name; a second entry under a name replaces the first. */
    @Override
    public void register(V value) {
        if (value == null) throw new NullPointerException("Can't register a null entry");
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new NullPointerException("Can't register an entry without a registry name: " + value);
        V old = store().containsKey(key) ? store().getObject(key) : null;
        int oldId = old == null ? -1 : store().getIDForObject(old);
        // A second entry under a name replaces the first here and keeps its id, while Forge throws
        // on such a duplicate name unless the registry allows overrides.
        if (oldId >= 0) store().register(oldId, key, value);
        else store().putObject(key, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return store().containsKey(key); }

    @Override public boolean containsValue(V value) { return store().getIDForObject(value) >= 0; }

    @Override public V getValue(ResourceLocation key) { return key == null ? null : store().getObject(key); }

    @Override public ResourceLocation getKey(V value) { return value == null ? null : store().getNameForObject(value); }

    public V getValue(int id) { return store().getObjectById(id); }

    public int getID(V value) { return store().getIDForObject(value); }

    public int getID(ResourceLocation key) { return getID(store().getObject(key)); }

    @Override
    public Set<ResourceLocation> getKeys() {
        Set<ResourceLocation> keys = new LinkedHashSet<>();
        for (V value : this) keys.add(store().getNameForObject(value));
        return Collections.unmodifiableSet(keys);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableList(getValues());
    }

    @Override
    public List<V> getValues() {
        List<V> values = new ArrayList<>();
        for (V value : this) values.add(value);
        return values;
    }

    @Override
    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        Set<Map.Entry<ResourceLocation, V>> entries = new LinkedHashSet<>();
        for (V value : this) entries.add(new AbstractMap.SimpleImmutableEntry<>(store().getNameForObject(value), value));
        return Collections.unmodifiableSet(entries);
    }

    /** Entries in id order. */
    @Override
    public Iterator<V> iterator() {
        return store().iterator();
    }
}
