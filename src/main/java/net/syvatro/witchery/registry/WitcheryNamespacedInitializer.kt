package net.syvatro.witchery.registry

import net.minecraft.util.ResourceLocation

open class WitcheryNamespacedInitializer<T : Any>(
        wrapper: RegistryWrapper<ResourceLocation, T>,
        private val namespace: String = "witchery",
        name: String? = null
) {
    /**
     * The pair is null when no name is given. Otherwise it holds that name, which names the
     * config module registry/<name>, and the function that takes a key's path.
     */
    val registrar = WitcheryContentRegistrar(wrapper, name?.to(ResourceLocation::getPath))

    @Suppress("DEPRECATION")
    @Deprecated("This uses static initialization.", ReplaceWith("add(name) { value }"))
    fun <V : T> add0(name: String, value: V) = value.also { registrar.set(ResourceLocation(namespace, name), it) }

    open fun <V : T> add(name: String, valueSupplier: () -> V) = registrar.add(ResourceLocation(namespace, name), valueSupplier)

    fun <V : T> register(name: String, valueSupplier: () -> V) = registrar.register(ResourceLocation(namespace, name), valueSupplier)

    fun register() = registrar.initialize()
}
