// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.registry.GameRegistry.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Tile entities, smelting recipes and world generators of the mods. */
public class GameRegistry {
    private static final class Generator {
        final IWorldGenerator generator;
        final int weight;

        Generator(IWorldGenerator generator, int weight) {
            this.generator = generator;
            this.weight = weight;
        }
    }

    private static final List<Generator> worldGenerators = new ArrayList<>();

    /** Registers a tile entity class under a name (saved in the tile entity's NBT as its "id"). */
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.register(key.toString(), tileEntityClass);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        FurnaceRecipes.instance().addSmeltingRecipe(input, output, xp);
    }

    /** Adds a generator; generators run on each new chunk in order of weight, lightest first. */
    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        worldGenerators.add(new Generator(generator, modGenerationWeight));
        worldGenerators.sort(Comparator.comparingInt(g -> g.weight));
    }

    /**
     * Runs every generator on a chunk that has just been populated. Each gets a Random seeded from
     * the world seed and the chunk position, so a chunk is decorated the same way every time.
     */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long chunkSeed = (chunkX * 341873128712L + chunkZ * 132897987541L) ^ world.getSeed();
        Random random = new Random();
        for (Generator g : new ArrayList<>(worldGenerators)) {
            random.setSeed(chunkSeed);
            g.generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }
}
