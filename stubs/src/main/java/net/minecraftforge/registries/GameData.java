// Stand-in for the host's API (written from the project's callers): net.minecraftforge.registries.GameData.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GameData {
    public static ForgeRegistry<EntityEntry> getEntityRegistry() {
        return (ForgeRegistry<EntityEntry>) ForgeRegistries.ENTITIES;
    }

    /** Posts RegistryEvent.Register for each registry, blocks and items first, as the game does while it loads. */
    public static void fireRegistryEvents() {
        // Only these ten registries get events in this stub, while Forge posts one for every
        // registry it holds, including mods' own.
        fire("blocks", ForgeRegistries.BLOCKS);
        fire("items", ForgeRegistries.ITEMS);
        fire("potions", ForgeRegistries.POTIONS);
        fire("biomes", ForgeRegistries.BIOMES);
        fire("soundevents", ForgeRegistries.SOUND_EVENTS);
        fire("potiontypes", ForgeRegistries.POTION_TYPES);
        fire("enchantments", ForgeRegistries.ENCHANTMENTS);
        fire("villagerprofessions", ForgeRegistries.VILLAGER_PROFESSIONS);
        fire("entities", ForgeRegistries.ENTITIES);
        fire("recipes", ForgeRegistries.RECIPES);
    }

    private static <T extends IForgeRegistryEntry<T>> void fire(String name, IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("minecraft", name), registry));
    }
}
