// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.VillagerRegistry.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

/**
 * Villager professions (the game's six, then the mods'), each with its careers and their trades
 * by level, and the extra pieces mods add to villages.
 */
public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    private static RegistryNamespaced<ResourceLocation, VillagerProfession> professions;

    private final Map<Class<?>, IVillageCreationHandler> villageCreationHandlers = new LinkedHashMap<>();

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    /** The store behind ForgeRegistries.VILLAGER_PROFESSIONS, made with the game's professions in it. */
    static RegistryNamespaced<ResourceLocation, VillagerProfession> professions() {
        if (professions == null) {
            professions = new RegistryNamespaced<>();
            vanilla("farmer", "farmer", "fisherman", "shepherd", "fletcher");
            vanilla("librarian", "librarian", "cartographer");
            vanilla("priest", "cleric");
            vanilla("smith", "armor", "weapon", "tool");
            vanilla("butcher", "butcher", "leather");
            // The nitwit gets nitwit textures in this stub, while Forge gives the nitwit the plain
            // villager and zombie villager textures.
            vanilla("nitwit", "nitwit");
        }
        return professions;
    }

    private static void vanilla(String name, String... careers) {
        VillagerProfession profession = new VillagerProfession("minecraft:" + name, "minecraft:textures/entity/villager/" + name + ".png",
                "minecraft:textures/entity/zombie_villager/zombie_" + name + ".png");
        // Careers start with no trades in this stub, while Forge's vanilla careers come filled
        // with the game's trades for each level.
        for (String career : careers) new VillagerCareer(profession, career);
        professions.putObject(profession.getRegistryName(), profession);
    }

    public interface IVillageCreationHandler {
        StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int i);

        Class<?> getComponentClass();

        StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int p1, int p2, int p3, EnumFacing facing, int p5);
    }

    public void registerVillageCreationHandler(IVillageCreationHandler handler) {
        villageCreationHandlers.put(handler.getComponentClass(), handler);
    }

    /** The handlers mods added, by the piece class each builds. */
    public Map<Class<?>, IVillageCreationHandler> getVillageCreationHandlers() {
        return Collections.unmodifiableMap(villageCreationHandlers);
    }

    /** Adds each mod piece's weight for a village of this size to the list. */
    public static void addExtraVillageComponents(List<StructureVillagePieces.PieceWeight> list, Random random, int size) {
        for (IVillageCreationHandler handler : INSTANCE.villageCreationHandlers.values()) list.add(handler.getVillagePieceWeight(random, size));
    }

    /** Builds a mod piece for the piece weight chosen; null if no mod builds pieces of its class. */
    public static StructureVillagePieces.Village getVillageComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int p1, int p2, int p3, EnumFacing facing, int p5) {
        IVillageCreationHandler handler = INSTANCE.villageCreationHandlers.get(villagePiece.villagePieceClass);
        // A piece class with no handler gives null in this stub, while Forge calls the handler it
        // looks up directly and so throws instead.
        return handler == null ? null : handler.buildComponent(villagePiece, startPiece, pieces, random, p1, p2, p3, facing, p5);
    }

    public static class VillagerProfession extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession> {
        private final ResourceLocation texture;
        private final ResourceLocation zombieTexture;
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombie) {
            setRegistryName(new ResourceLocation(name));
            this.texture = new ResourceLocation(texture);
            this.zombieTexture = new ResourceLocation(zombie);
        }

        public ResourceLocation getSkin() { return texture; }

        public ResourceLocation getZombieSkin() { return zombieTexture; }

        public VillagerCareer getCareer(int id) {
            return id >= 0 && id < careers.size() ? careers.get(id) : careers.get(0);
        }

        public int getRandomCareer(Random rand) {
            return rand.nextInt(careers.size());
        }

        public List<VillagerCareer> getCareers() {
            return Collections.unmodifiableList(careers);
        }

        private int register(VillagerCareer career) {
            careers.add(career);
            return careers.size() - 1;
        }
    }

    /** One career of a profession, with the trades it unlocks at each level (from 1). */
    public static class VillagerCareer {
        private final VillagerProfession profession;
        private final String name;
        private final int id;
        private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<>();

        public VillagerCareer(VillagerProfession parent, String name) {
            this.profession = parent;
            this.name = name;
            this.id = parent.register(this);
        }

        public String getName() { return name; }

        public int getId() { return id; }

        public VillagerProfession getProfession() { return profession; }

        public VillagerCareer addTrade(int level, EntityVillager.ITradeList... tradeList) {
            if (level <= 0) throw new IllegalArgumentException("Levels start at 1");
            while (trades.size() < level) trades.add(new ArrayList<>());
            Collections.addAll(trades.get(level - 1), tradeList);
            return this;
        }

        /** The trades added at this level (from 1); empty past the last level. */
        public List<EntityVillager.ITradeList> getTrades(int level) {
            // The level counts from 1 in this stub and an unknown level gives an empty list, while
            // Forge's getTrades counts from 0 and gives null.
            return level > 0 && level <= trades.size() ? Collections.unmodifiableList(trades.get(level - 1)) : Collections.<EntityVillager.ITradeList>emptyList();
        }
    }
}
