// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Biomes.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

/** The game's biomes, registered under their ids and tagged in the biome dictionary. */
public class Biomes {
    /**
     * Each biome here is a plain anonymous Biome made from its properties alone, unlike the game,
     * which builds these from its own biome subclasses with their own terrain and decoration.
     */
    public static final Biome OCEAN = add(0, "ocean", new Biome.BiomeProperties("Ocean").setBaseHeight(-1f).setHeightVariation(0.1f), Type.OCEAN);
    public static final Biome PLAINS = add(1, "plains", new Biome.BiomeProperties("Plains").setTemperature(0.8f).setRainfall(0.4f), Type.PLAINS);
    public static final Biome DESERT = add(2, "desert", new Biome.BiomeProperties("Desert").setTemperature(2f).setRainfall(0f).setRainDisabled(), Type.HOT, Type.DRY, Type.SANDY);
    public static final Biome EXTREME_HILLS = add(3, "extreme_hills", new Biome.BiomeProperties("Extreme Hills").setBaseHeight(1f).setHeightVariation(0.5f).setTemperature(0.2f).setRainfall(0.3f), Type.MOUNTAIN, Type.HILLS);
    public static final Biome FOREST = add(4, "forest", new Biome.BiomeProperties("Forest").setTemperature(0.7f).setRainfall(0.8f), Type.FOREST);
    public static final Biome TAIGA = add(5, "taiga", new BiomeTaiga(BiomeTaiga.Type.NORMAL, new Biome.BiomeProperties("Taiga").setTemperature(0.25f).setRainfall(0.8f)), Type.COLD, Type.CONIFEROUS, Type.FOREST);
    public static final Biome SWAMPLAND = add(6, "swampland", new Biome.BiomeProperties("Swampland").setBaseHeight(-0.2f).setHeightVariation(0.1f).setTemperature(0.8f).setRainfall(0.9f), Type.WET, Type.SWAMP);
    public static final Biome RIVER = add(7, "river", new Biome.BiomeProperties("River").setBaseHeight(-0.5f).setHeightVariation(0f), Type.RIVER);
    public static final Biome HELL = add(8, "hell", new Biome.BiomeProperties("Hell").setTemperature(2f).setRainfall(0f).setRainDisabled(), Type.HOT, Type.DRY, Type.NETHER);
    public static final Biome SKY = add(9, "sky", new Biome.BiomeProperties("The End").setRainDisabled(), Type.COLD, Type.DRY, Type.END);
    public static final Biome ICE_PLAINS = add(12, "ice_flats", new Biome.BiomeProperties("Ice Plains").setTemperature(0f).setRainfall(0.5f).setSnowEnabled(), Type.COLD, Type.SNOWY, Type.WASTELAND);
    public static final Biome MUSHROOM_ISLAND = add(14, "mushroom_island", new Biome.BiomeProperties("Mushroom Island").setTemperature(0.9f).setRainfall(1f), Type.MUSHROOM, Type.RARE);
    public static final Biome MUSHROOM_ISLAND_SHORE = add(15, "mushroom_island_shore", new Biome.BiomeProperties("Mushroom Island Shore").setHeightVariation(0.025f).setTemperature(0.9f).setRainfall(1f), Type.MUSHROOM, Type.BEACH, Type.RARE);
    public static final Biome BEACH = add(16, "beaches", new Biome.BiomeProperties("Beach").setHeightVariation(0.025f).setTemperature(0.8f).setRainfall(0.4f), Type.BEACH);
    public static final Biome JUNGLE = add(21, "jungle", new Biome.BiomeProperties("Jungle").setTemperature(0.95f).setRainfall(0.9f), Type.HOT, Type.WET, Type.DENSE, Type.JUNGLE);
    public static final Biome SAVANNA = add(35, "savanna", new Biome.BiomeProperties("Savanna").setTemperature(1.2f).setRainfall(0f).setRainDisabled(), Type.HOT, Type.SAVANNA, Type.PLAINS, Type.SPARSE);
    public static final Biome MESA = add(37, "mesa", new Biome.BiomeProperties("Mesa").setTemperature(2f).setRainfall(0f).setRainDisabled(), Type.MESA, Type.SANDY, Type.DRY);
    /**
     * The default is plains in this stub, unlike the game, where the default biome is the ocean.
     */
    public static final Biome DEFAULT = PLAINS;

    public static final Biome field_76778_j = HELL;
    public static final Biome field_76779_k = SKY;
    public static final Biome field_76780_h = SWAMPLAND;
    public static final Biome field_76788_q = MUSHROOM_ISLAND_SHORE;

    /** Loads this class (which registers the biomes). */
    public static void init() {}

    private static Biome add(int id, String name, Biome.BiomeProperties properties, Type... types) {
        return add(id, name, new Biome(properties) {}, types);
    }

    private static Biome add(int id, String name, Biome biome, Type... types) {
        Biome.registerBiome(id, name, biome);
        BiomeDictionary.addTypes(biome, types);
        return biome;
    }
}
