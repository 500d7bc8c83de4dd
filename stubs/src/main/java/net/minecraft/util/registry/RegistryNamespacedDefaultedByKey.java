// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistryNamespacedDefaultedByKey.
package net.minecraft.util.registry;

/** A namespaced registry that answers its default value for unknown keys and ids. */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
    private final K defaultValueKey;
    private V defaultValue;

    public RegistryNamespacedDefaultedByKey(K defaultValueKey) { this.defaultValueKey = defaultValueKey; }

    @Override public void register(int id, K key, V value) {
        if (defaultValueKey.equals(key)) defaultValue = value;
        super.register(id, key, value);
    }

    public void validateKey() {
        if (defaultValue == null) throw new IllegalStateException("Missing default of DefaultedMappedRegistry: " + defaultValueKey);
    }

    @Override public V func_82594_a(K key) {
        V v = super.func_82594_a(key);
        return v == null ? defaultValue : v;
    }
    @Override public K func_177774_c(V value) {
        K k = super.func_177774_c(value);
        return k == null ? defaultValueKey : k;
    }
    @Override public V func_148754_a(int id) {
        V v = super.func_148754_a(id);
        return v == null ? defaultValue : v;
    }
}
