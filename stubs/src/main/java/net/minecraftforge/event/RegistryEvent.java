// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.RegistryEvent.
package net.minecraftforge.event;

public class RegistryEvent<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.fml.common.eventhandler.GenericEvent<T> {
    public static class Register<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.event.RegistryEvent<T> {
    }

}
