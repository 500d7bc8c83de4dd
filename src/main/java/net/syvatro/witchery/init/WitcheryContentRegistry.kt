package net.syvatro.witchery.init

import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.util.RegistryWrapper
import net.syvatro.witchery.util.WitcheryContentRegistrar
import net.syvatro.witchery.util.WitcheryRegistryObject

open class WitcheryContentRegistry<T>(wrapper: RegistryWrapper<ResourceLocation, T>, configName: String? = null) {
    /**
     * A given configName is paired with a function taking each key's path; null passes no pair.
     */
    val registrar = WitcheryContentRegistrar(wrapper, configName?.let { it to ResourceLocation::getPath })

    @Deprecated("This uses static initialization.", ReplaceWith("add(name) { value }"))
    fun <A : T> add0(name: String, value: A): A {
        return value.also { registrar.set(ResourceLocation("witchery", name), it) }
    }

    /**
     * All entries land in the witchery namespace, and the value is given as a supplier.
     */
    fun <A : T> add(name: String, valueSupplier: () -> A): WitcheryRegistryObject<ResourceLocation, A> {
        return registrar.set(ResourceLocation("witchery", name), valueSupplier)
    }

    fun register() {
        registrar.initialize()
    }
}
