// Stand-in for the host's API (written from the project's callers): net.minecraft.util.IntIdentityHashBiMap.
package net.minecraft.util;

public class IntIdentityHashBiMap<K> implements java.lang.Iterable<K> {
    public java.util.Iterator<K> iterator() { throw new UnsupportedOperationException(); }

}
