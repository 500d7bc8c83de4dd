/*
 * Keeps a two-way map of keys and values, so lookups work from either side, and hands out its
 * entries for iteration; register fills it from a content registrar.
 */
package net.syvatro.witchery.registry

import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import java.util.Random
import net.syvatro.witchery.WitcheryResurrected

open class WitcheryRegistry<K, V : Any> @JvmOverloads constructor(initialSize: Int = 16) : RegistryWrapper<K, V>(), Iterable<Map.Entry<K, V>> {
    protected val registry: BiMap<K, V> = HashBiMap.create(initialSize)

    val size: Int
        get() = registry.size

    operator fun contains(key: K?) = key != null && key in registry

    override fun get(key: K?) = key?.let { registry[it] }
    override fun getKey(value: V?) = value?.let { registry.inverse()[it] }

    /**
     * Returns a random key, not a value, chosen by index; an empty registry gives null.
     */
    fun getRandom(random: Random) = if (size > 0)
        registry.keys.elementAt(random.nextInt(registry.size))
    else
        null

    open operator fun set(key: K, value: V) {
        registry[key] = value
    }

    override fun iterator() = registry.entries.iterator()

    override fun register(owner: WitcheryContentRegistrar<K, V>) {
        owner.values.forEach { (key, value) ->
            this[key.registryKey] = value()
            // Runs after the value is stored, so the key object picks up the value just set.
            key.update()
        }
        WitcheryResurrected.deferredRegistrars += owner
    }
}
