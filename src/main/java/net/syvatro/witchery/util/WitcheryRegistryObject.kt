/*
 * Holds one registry entry that is resolved later. The value stays null until update copies the
 * registry's current entry for the key. Property delegation, Supplier.get and invoke all return
 * that cached value. checked throws if the entry is still missing.
 */
package net.syvatro.witchery.util

import java.util.function.Supplier

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WitcheryRegistryObject<K, V: Any>(val registry: WitcheryRegistry<K, in V>, val registryKey: K) : ReadOnlyProperty<Any?, V?>, Supplier<V?>, () -> V? {
    private var value: V? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): V? = value
    override fun get(): V? = value
    override fun invoke(): V? = value

    val checked: V
        get() = value ?: throw NullPointerException("$registryKey was not registered in $registry")

    @Suppress("UNCHECKED_CAST")
    fun update() {
        // The cast is unchecked because the registry only accepts V. Later changes to the registry
        // show up only after update is called again.
        value = registry[registryKey] as V?
    }

    override fun toString() = "$registryKey"
}
