/*
 * Gathers content for one RegistryWrapper as lazy suppliers keyed by WitcheryRegistryObject
 * handles. Entries turned off in an optional config module are skipped, and initialize passes the
 * registrar to the wrapper's register.
 */
package net.syvatro.witchery.util

import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig

public class WitcheryContentRegistrar<K, V : Any> @JvmOverloads constructor(
    @JvmField
    public val wrapped: RegistryWrapper<K, V>,
    private val configData: Pair<String, (K) -> String>? = null
) {
    @JvmField
    public val values: BiMap<WitcheryRegistryObject<K, out V>, () -> V> = HashBiMap.create()

    private val configModule = configData?.first?.let { WitcheryConfig.get("registry/$it") }

    public operator fun set(key: K, value: V): WitcheryRegistryObject<K, V> = set(key) { value }

    public operator fun <T: V> set(key: K, valueSupplier: () -> T): WitcheryRegistryObject<K, T> {
        val registeredObject = WitcheryRegistryObject<K, T>(wrapped.registry, key)

        val isEnabled = configData?.let { (_, keyTransform) ->
            configModule?.get(keyTransform(key), true, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)
        }

        // Only an explicit false drops the entry; null (no configData, or no module) counts as
        // enabled, and the handle is returned either way.
        if (isEnabled != false) {
            values[registeredObject] = valueSupplier
        }

        return registeredObject
    }

    public fun initialize() {
        wrapped.register(this)
    }
}
