/*
 * Adds integer ids to the key-value registry. Each set stores the key mapping and also adds the
 * value to an identity-based id map. Lookups chain key to value to id and back again, with -1
 * standing for no value.
 */
package net.syvatro.witchery.util

import net.minecraft.util.IntIdentityHashBiMap

open class WitcheryIdentityRegistry<K, V: Any> @JvmOverloads constructor(initialSize: Int = 16) : WitcherySimpleRegistry<K, V>(initialSize) {
    protected val idRegistry = IntIdentityHashBiMap<V>(initialSize)

    /**
     * A null or unknown key gives a null value, and getId turns that into -1.
     */
    open fun getIdByKey(key: K?): Int = getId(get(key))

    open fun getId(value: V?): Int = if (value == null) {
        -1
    } else {
        idRegistry.getId(value)
    }

    /**
     * Turns the id into a value, then uses the inverse map to find the value's key.
     */
    open fun getKey(id: Int): K? = getKey(getValue(id))

    open fun getValue(id: Int): V? = if (id == -1) {
        null
    } else {
        idRegistry[id]
    }

    override fun set(key: K, value: V) {
        super.set(key, value)

        // The id map is keyed by object identity, so the value's id is tied to this exact
        // instance.
        idRegistry.add(value)
    }
}
