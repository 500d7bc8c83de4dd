/*
 * Keeps an integer id map beside the keyed map, so a value can be found by key or by id; -1 stands
 * for no value in both directions.
 */
package net.syvatro.witchery.registry

import net.minecraft.util.IntIdentityHashBiMap

open class WitcheryIdentityRegistry<K, V : Any> @JvmOverloads constructor(initialSize: Int = 16) : WitcheryRegistry<K, V>(initialSize) {
    protected val idRegistry = IntIdentityHashBiMap<V>(initialSize)

    fun getIdByKey(key: K?) = getId(get(key))

    fun getId(value: V?) = if (value == null)
        -1
    else
        @Suppress("DEPRECATION")
        idRegistry.func_186815_a(value)

    fun getKey(id: Int) = getKey(get(id))

    operator fun get(id: Int) = if (id == -1)
        null
    else
        @Suppress("DEPRECATION")
        idRegistry.func_186813_a(id)

    fun getValue(id: Int) = this[id]

    /**
     * The keyed map is filled first, so a value already bound to another key throws there and
     * never gets an id.
     */
    override fun set(key: K, value: V) {
        super.set(key, value)
        @Suppress("DEPRECATION")
        idRegistry.func_186808_c(value)
    }
}
