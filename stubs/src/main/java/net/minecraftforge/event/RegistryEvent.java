// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.RegistryEvent.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** Events about a registry, for the type of its entries. */
public class RegistryEvent<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.fml.common.eventhandler.GenericEvent<T> {
    RegistryEvent(Class<T> clazz) {
        super(clazz);
    }

    /** Posted once per registry while the game loads: the time to register entries. */
    public static class Register<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.event.RegistryEvent<T> {
        private final IForgeRegistry<T> registry;
        private final ResourceLocation name;

        public Register(ResourceLocation name, IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.name = name;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() { return registry; }

        public ResourceLocation getName() { return name; }
    }
}
