// Stand-in for the host's API (written from the project's callers): net.minecraft.util.registry.RegistryNamespacedDefaultedByKey.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K,V> extends net.minecraft.util.registry.RegistryNamespaced<K,V> {
}
