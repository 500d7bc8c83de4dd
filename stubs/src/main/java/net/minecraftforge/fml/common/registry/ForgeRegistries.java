// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.ForgeRegistries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/** The game's registries. Where the game has its own registry of a kind, they share its entries. */
public class ForgeRegistries {
    /**
     * Each registry here is a new ForgeRegistry built over the game's own store, such as
     * Block.REGISTRY, given through a supplier. Forge instead looks these fields up with
     * GameRegistry.findRegistry from its registry manager.
     */
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, () -> Block.REGISTRY);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, () -> Item.REGISTRY);
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(Potion.class, () -> Potion.REGISTRY);
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class, () -> Biome.REGISTRY);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class, () -> SoundEvent.REGISTRY);
    public static final IForgeRegistry<PotionType> POTION_TYPES = new ForgeRegistry<>(PotionType.class, () -> PotionType.REGISTRY);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(Enchantment.class, () -> Enchantment.REGISTRY);
    public static final IForgeRegistry<VillagerRegistry.VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<>(VillagerRegistry.VillagerProfession.class, VillagerRegistry::professions);
    public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(EntityEntry.class, EntityRegistry::vanillaEntries) {
        @Override
        public void register(EntityEntry entry) {
            super.register(entry);
            EntityList.register(getID(entry), entry.getRegistryName(), entry.getEntityClass(), entry.getName());
        }
    };
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(IRecipe.class);

    static {
        // The game's own entries register as their holders load, as at the game's bootstrap.
        Object bootstrap = net.minecraft.init.Blocks.AIR;
        bootstrap = net.minecraft.init.Items.AIR;
        bootstrap = net.minecraft.init.Biomes.PLAINS;
    }
}
