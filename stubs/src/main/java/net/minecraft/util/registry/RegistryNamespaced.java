// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistryNamespaced.
package net.minecraft.util.registry;

public class RegistryNamespaced<K,V> extends net.minecraft.util.registry.RegistrySimple<K,V> {
}
