/*
 * Collects content entries with their value factories and hands itself to a RegistryWrapper on
 * initialize. When built with configData, add checks a per-entry Boolean config flag and leaves
 * disabled entries out of values, and register is refused with an IllegalArgumentException.
 */
package net.syvatro.witchery.registry

import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmField

import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig

class WitcheryContentRegistrar<K, V : Any> @JvmOverloads constructor(
        @JvmField val wrapped: RegistryWrapper<K, V>,

        private val configData: Pair<String, (K) -> String>? = null
) {
    @JvmField
    val values = mutableMapOf<RegistrySupplier<K, out V?>, () -> V>()

    /**
     * Null when configData is null. Otherwise it is the config section "registry/" followed by
     * configData.first.
     */
    private val configModule: ConfigModule? = configData?.first?.let { WitcheryConfig["registry/$it"] }

    @Deprecated("Always pass an explicit supplier", ReplaceWith("set(key) { value }"))
    operator fun set(key: K, value: V): WitcheryRegistryObject<K, V> {
        return add(key) { value }
    }

    fun <T : V> add(key: K, valueSupplier: () -> T): WitcheryRegistryObject<K, T> {
        val registeredObject = WitcheryRegistryObject<K, T>(wrapped, key)

        val enabled = configData?.let {
            configModule?.get(it.second(key), true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
        }

        // Only an explicit false disables an entry. A null result, from missing configData or from
        // the config lookup, keeps it. A disabled entry is still returned but is not stored in
        // values or prepared.
        if (enabled != false) {
            values[registeredObject] = valueSupplier
            registeredObject.prepare()
        }

        return registeredObject
    }

    /**
     * Unlike add, the supplier returned here is not prepared.
     */
    fun <T : V> register(key: K, valueSupplier: () -> T): RegistrySupplier<K, T> {
        if (configData != null) {
            throw IllegalArgumentException("Tried using WitcheryContentRegistrar#register on a registrar that allows disabling content. Use WitcheryContentRegistrar#set instead.")
        }

        val supplier = WitcheryRegistrySupplier<K, T>(wrapped, key)
        values[supplier] = valueSupplier
        return supplier
    }

    fun initialize() {
        wrapped.register(this)
    }
}
