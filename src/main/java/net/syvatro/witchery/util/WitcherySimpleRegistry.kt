/*
 * Key-value registry backed by a Guava HashBiMap, so entries can be found by key or by value
 * through the inverse view. A null key or value gives null without touching the map.
 */
package net.syvatro.witchery.util

import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap

import java.util.Random

open class WitcherySimpleRegistry<K, V: Any> @JvmOverloads constructor(initialSize: Int = 16) : WitcheryRegistry<K, V>, Iterable<Map.Entry<K, V>> {
    protected val registry: BiMap<K, V> = HashBiMap.create(initialSize)

    open val size
        get() = registry.size

    open fun contains(key: K?) = key != null && key in registry

    override fun get(key: K?): V? = key?.let { registry[it] }

    override fun getKey(value: V?): K? = value?.let { registry.inverse()[it] }

    /**
     * elementAt walks the key set up to a random index, so the cost grows with size. The order
     * follows the hash map.
     */
    open fun getRandom(random: Random): K? = if (size > 0) {
        registry.keys.elementAt(random.nextInt(registry.size))
    } else {
        null
    }

    /**
     * HashBiMap put throws IllegalArgumentException if the value is already bound to a different
     * key.
     */
    open operator fun set(key: K, value: V) {
        registry[key] = value
    }

    override operator fun iterator() = registry.iterator()
}
