package net.syvatro.witchery.registry

import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

/**
 * Put on the event bus by a Forge wrapper: when Forge asks for the entries of forgeRegistry, each
 * supplier runs and its value is registered under its key.
 */
open class ForgePlatformRegistryHandler<T : IForgeRegistryEntry<T>>(
        private val values: Map<out RegistrySupplier<ResourceLocation, out T?>, () -> T>,
        private val forgeRegistry: IForgeRegistry<T>
) {
    @SubscribeEvent
    fun register(event: RegistryEvent.Register<T>) {
        // The event type alone does not tell the registries apart, so the registry itself is
        // compared.
        if (event.registry !== forgeRegistry) return

        values.forEach { (key, value) ->
            createName(key.registryKey, value())?.let(forgeRegistry::register)
        }
    }

    /**
     * Names the value after its key, unless its factory named it already. A null result leaves the
     * value out.
     */
    open fun createName(name: ResourceLocation, value: T): T? = if (value.registryName == null) value.setRegistryName(name) else value

    /**
     * Resolves the keys of every owner once all handlers have registered their entries, so the
     * lowest priority.
     */
    class RegistryFinalizer(private val forgeRegistry: IForgeRegistry<*>) {
        private val owners = mutableListOf<WitcheryContentRegistrar<*, *>>()

        fun add(owner: WitcheryContentRegistrar<*, *>) {
            owners += owner
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        fun update(event: RegistryEvent.Register<*>) {
            if (event.registry !== forgeRegistry) return

            owners.forEach { it.values.keys.forEach(RegistrySupplier<*, *>::update) }
        }
    }
}
