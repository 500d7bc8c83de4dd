// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistrySimple.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RegistrySimple<K, V> implements Iterable<V> {
    protected final Map<K, V> registryObjects = new HashMap<>();

    public V func_82594_a(K key) { return registryObjects.get(key); }
    public V getObject(K key) { return func_82594_a(key); }

    public void putObject(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("Null key or value in registry");
        // The game's registry also logs a debug message when a key is added again; this stub
        // replaces the value silently.
        registryObjects.put(key, value);
    }

    public Set<K> getKeys() { return java.util.Collections.unmodifiableSet(registryObjects.keySet()); }
    public boolean containsKey(K key) { return registryObjects.containsKey(key); }

    public V getRandomObject(Random random) {
        List<V> values = new ArrayList<>(registryObjects.values());
        return values.isEmpty() ? null : values.get(random.nextInt(values.size()));
    }

    @Override public Iterator<V> iterator() { return registryObjects.values().iterator(); }
}
