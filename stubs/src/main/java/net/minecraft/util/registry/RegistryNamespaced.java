// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistryNamespaced.
package net.minecraft.util.registry;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.util.IntIdentityHashBiMap;

/** A registry by key that also gives each value an int id. */
public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    protected final IntIdentityHashBiMap<V> underlyingIntegerMap = new IntIdentityHashBiMap<>(256);
    protected final Map<V, K> inverseObjectRegistry = new IdentityHashMap<>();

    public void register(int id, K key, V value) {
        underlyingIntegerMap.put(value, id);
        putObject(key, value);
    }

    @Override public void putObject(K key, V value) {
        super.putObject(key, value);
        inverseObjectRegistry.put(value, key);
        // Here putObject alone gives a value without an id the next free id. In the game, only
        // register(int, K, V) assigns ids.
        if (underlyingIntegerMap.getId(value) < 0) underlyingIntegerMap.add(value);
    }

    public K func_177774_c(V value) { return inverseObjectRegistry.get(value); }
    public K getNameForObject(V value) { return func_177774_c(value); }
    public int func_148757_b(V value) { return underlyingIntegerMap.getId(value); }
    public int getIDForObject(V value) { return func_148757_b(value); }
    public V func_148754_a(int id) { return underlyingIntegerMap.get(id); }
    public V getObjectById(int id) { return func_148754_a(id); }

    @Override public Iterator<V> iterator() { return underlyingIntegerMap.iterator(); }
}
