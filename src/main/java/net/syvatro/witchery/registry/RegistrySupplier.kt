/*
 * Lets one registry entry be used as a Kotlin delegated property, a Java Supplier or a plain
 * function, and all three routes return get().
 */
package net.syvatro.witchery.registry

import java.util.function.Supplier

import kotlin.jvm.JvmDefault
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface RegistrySupplier<K, V> : ReadOnlyProperty<Any?, V>, Supplier<V>, () -> V {
    val registryKey: K

    @JvmDefault
    override fun getValue(thisRef: Any?, property: KProperty<*>) = get()

    @JvmDefault
    override fun invoke() = get()

    fun update()
}
