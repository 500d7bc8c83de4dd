// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.EntityEntry.
package net.minecraftforge.fml.common.registry;

public class EntityEntry extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraftforge.fml.common.registry.EntityEntry> {
}
