/*
 * Non-null handle to one registry entry; get throws until update has stored a value, because the
 * field is lateinit.
 */
package net.syvatro.witchery.registry

class WitcheryRegistrySupplier<K, V : Any>(val registry: RegistryWrapper<K, in V>, override val registryKey: K) : RegistrySupplier<K, V> {
    private lateinit var value: V

    override fun get() = value

    @Suppress("UNCHECKED_CAST")
    override fun update() {
        value = registry[registryKey] as V
    }

    override fun toString() = "$registryKey"
}
