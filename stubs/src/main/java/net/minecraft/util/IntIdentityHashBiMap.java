// Stand-in for the host's API (written from the project's callers): net.minecraft.util.IntIdentityHashBiMap.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Two-way map between objects (by identity) and small int ids. */
public class IntIdentityHashBiMap<K> implements Iterable<K> {
    private final Map<K, Integer> ids;
    private final List<K> byId;
    private int nextFreeIndex;

    public IntIdentityHashBiMap(int initialCapacity) {
        ids = new IdentityHashMap<>(initialCapacity);
        byId = new ArrayList<>(initialCapacity);
    }

    public int func_186815_a(K value) { Integer id = ids.get(value); return id == null ? -1 : id; }
    public int getId(K value) { return func_186815_a(value); }

    public K func_186813_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
    public K get(int id) { return func_186813_a(id); }

    public int func_186808_c(K value) {
        while (func_186813_a(nextFreeIndex) != null) nextFreeIndex++;
        int id = nextFreeIndex;
        put(value, id);
        return id;
    }
    public int add(K value) { return func_186808_c(value); }

    public void put(K value, int id) {
        // Unlike the game's map, which only writes the new slot and counts every put in its size,
        // this stub frees the value's old id and unmaps any value it replaces.
        Integer old = ids.put(value, id);
        if (old != null && old != id) byId.set(old, null);
        while (byId.size() <= id) byId.add(null);
        K previous = byId.set(id, value);
        if (previous != null && previous != value) ids.remove(previous);
        if (nextFreeIndex == id) nextFreeIndex++;
    }

    public void func_186812_a() { ids.clear(); byId.clear(); nextFreeIndex = 0; }
    public void clear() { func_186812_a(); }
    public int func_186810_b() { return ids.size(); }
    public int size() { return func_186810_b(); }

    @Override public Iterator<K> iterator() { return byId.stream().filter(Objects::nonNull).iterator(); }
}
