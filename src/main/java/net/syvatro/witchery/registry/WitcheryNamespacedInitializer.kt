package net.syvatro.witchery.registry

import net.minecraft.util.ResourceLocation

open class WitcheryNamespacedInitializer<T : Any>(
        wrapper: RegistryWrapper<ResourceLocation, T>,
        private val namespace: String = "witchery",
        configName: String? = null
) {
    /**
     * The pair is null when no configName is given. Otherwise it holds that name and the function
     * that takes a key's path.
     */
    val registrar = WitcheryContentRegistrar(wrapper, configName?.to(ResourceLocation::getPath))

    @Suppress("DEPRECATION")
    @Deprecated("This uses static initialization.", ReplaceWith("add(name) { value }"))
    fun <V : T> add0(name: String, value: V) = value.also { registrar.set(ResourceLocation(namespace, name), it) }

    open fun <V : T> add(name: String, valueSupplier: () -> V) = registrar.add(ResourceLocation(namespace, name), valueSupplier)

    fun <V : T> register(name: String, valueSupplier: () -> V) = registrar.register(ResourceLocation(namespace, name), valueSupplier)

    fun register() = registrar.initialize()
}
