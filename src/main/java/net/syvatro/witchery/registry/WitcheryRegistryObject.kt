/*
 * Nullable handle to one registry entry: update copies the current value in, get returns it or
 * null, getUnchecked throws when absent; prepare only sets isPrepared.
 */
package net.syvatro.witchery.registry

class WitcheryRegistryObject<K, V : Any>(val registry: RegistryWrapper<K, in V>, override val registryKey: K) : RegistrySupplier<K, V?> {
    private var value: V? = null

    var isPrepared = false
        private set

    override fun get() = value
    fun getUnchecked() = value ?: throw NullPointerException("$registryKey was not present in $registry")

    @Suppress("UNCHECKED_CAST")
    override fun update() {
        value = registry[registryKey] as V?
    }

    fun prepare() {
        isPrepared = true
    }

    override fun toString() = "$registryKey"
}
