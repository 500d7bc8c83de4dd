// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.VillagerRegistry.
package net.minecraftforge.fml.common.registry;

public class VillagerRegistry {
    public static interface IVillageCreationHandler {
    }

    public static class VillagerProfession extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession> {
    }

    public static class VillagerCareer {
    }

}
