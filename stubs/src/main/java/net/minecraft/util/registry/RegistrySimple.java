// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistrySimple.
package net.minecraft.util.registry;

public class RegistrySimple<K,V> implements java.lang.Iterable<V> {
    public java.util.Iterator<V> iterator() { throw new UnsupportedOperationException(); }

}
