// Stand-in for the host's API (written from the project's callers): net.minecraft.world.biome.Biome.
package net.minecraft.world.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Biome> {
    /** The game's biomes by id and name (all of net.minecraft.init.Biomes, registered when this class loads). */
    public static final net.minecraft.util.registry.RegistryNamespaced<ResourceLocation, Biome> REGISTRY = new net.minecraft.util.registry.RegistryNamespaced<ResourceLocation, Biome>();

    static {
        net.minecraft.init.Biomes.init();
    }

    private final String biomeName;
    private final float baseHeight, heightVariation, temperature, rainfall;
    private final boolean enableSnow, enableRain;
    private final int waterColor;
    private final String baseBiomeRegName;
    private final java.util.Map<net.minecraft.entity.EnumCreatureType, java.util.List<SpawnListEntry>> spawnLists = new java.util.EnumMap<>(net.minecraft.entity.EnumCreatureType.class);
    public IBlockState topBlock;
    public IBlockState fillerBlock;

    protected Biome(BiomeProperties properties) {
        biomeName = properties.biomeName;
        baseHeight = properties.baseHeight;
        heightVariation = properties.heightVariation;
        temperature = properties.temperature;
        rainfall = properties.rainfall;
        enableSnow = properties.enableSnow;
        enableRain = properties.enableRain;
        waterColor = properties.waterColor;
        baseBiomeRegName = properties.baseBiomeRegName;
        topBlock = net.minecraft.init.Blocks.GRASS.getDefaultState();
        fillerBlock = net.minecraft.init.Blocks.DIRT.getDefaultState();
    }

    /** Gives the biome its numeric id and registry name. */
    public static void registerBiome(int id, String name, Biome biome) {
        ResourceLocation key = new ResourceLocation(name);
        REGISTRY.register(id, key, biome);
        // Unlike the host, which also maps a mutated biome to its base biome's id, this stub
        // records only the id and name.
        if (biome.getRegistryName() == null) biome.setRegistryName(key);
    }

    public static int func_185362_a(Biome biome) { return REGISTRY.getIDForObject(biome); }
    public static int getIdForBiome(Biome biome) { return func_185362_a(biome); }
    public static Biome func_150568_d(int id) { return REGISTRY.getObjectById(id); }
    public static Biome getBiome(int id) { return func_150568_d(id); }
    public static Biome getBiome(int id, Biome fallback) { Biome biome = getBiome(id); return biome == null ? fallback : biome; }

    public IBlockState getField_76752_A() { return topBlock; }
    public void setField_76752_A(IBlockState state) { topBlock = state; }
    public IBlockState getField_76753_B() { return fillerBlock; }
    public void setField_76753_B(IBlockState state) { fillerBlock = state; }

    public String getBiomeName() { return biomeName; }
    public float getBaseHeight() { return baseHeight; }
    public float getHeightVariation() { return heightVariation; }
    public float getDefaultTemperature() { return temperature; }
    public float getRainfall() { return rainfall; }
    public boolean getEnableSnow() { return enableSnow; }
    public boolean isSnowyBiome() { return enableSnow; }
    public boolean isHighHumidity() { return rainfall > 0.85f; }
    public int getWaterColor() { return waterColor; }
    public boolean isMutation() { return baseBiomeRegName != null; }
    public boolean func_76738_d() { return !enableSnow && enableRain; }
    public boolean canRain() { return func_76738_d(); }

    /** Temperature at a position: falls by 0.05 for every 30 blocks above sea level (64). */
    public final float func_180626_a(BlockPos pos) {
        // Unlike the host, which also adds four times a noise value sampled at x/8 and z/8 to the
        // height above 64, this stub lowers temperature by height alone: a biome of 0.8 at y 94
        // gives 0.8 - 30 * 0.05 / 30 = 0.75.
        if (pos.getY() > 64) return getDefaultTemperature() - (pos.getY() - 64) * 0.05f / 30.0f;
        return getDefaultTemperature();
    }
    public final float getTemperature(BlockPos pos) { return func_180626_a(pos); }
    public final float getFloatTemperature(BlockPos pos) { return func_180626_a(pos); }

    /** The mobs of a spawn group that spawn here naturally. */
    public java.util.List<SpawnListEntry> getSpawnableList(net.minecraft.entity.EnumCreatureType type) {
        // Each group's list starts empty here, whereas the host's Biome constructor fills the
        // monster, creature, water and cave groups with default mobs.
        return spawnLists.computeIfAbsent(type, t -> new java.util.ArrayList<SpawnListEntry>());
    }

    @Override public String toString() { return biomeName; }

    /** A kind of mob that spawns here naturally: its weight among the group's kinds, and how many come together. */
    public static class SpawnListEntry extends net.minecraft.util.WeightedRandom.Item {
        public Class<? extends net.minecraft.entity.EntityLiving> entityClass;
        public int minGroupCount;
        public int maxGroupCount;

        public SpawnListEntry(Class<? extends net.minecraft.entity.EntityLiving> entityClass, int weight, int min, int max) {
            super(weight);
            this.entityClass = entityClass;
            this.minGroupCount = min;
            this.maxGroupCount = max;
        }
    }

    public static class BiomeProperties {
        private final String biomeName;
        private float baseHeight = 0.1f, heightVariation = 0.2f, temperature = 0.5f, rainfall = 0.5f;
        private int waterColor = 0xFFFFFF;
        private boolean enableSnow, enableRain = true;
        private String baseBiomeRegName;

        public BiomeProperties(String name) { this.biomeName = name; }
        public BiomeProperties setTemperature(float t) { temperature = t; return this; }
        public BiomeProperties setRainfall(float r) { rainfall = r; return this; }
        public BiomeProperties setBaseHeight(float h) { baseHeight = h; return this; }
        public BiomeProperties setHeightVariation(float v) { heightVariation = v; return this; }
        public BiomeProperties setRainDisabled() { enableRain = false; return this; }
        public BiomeProperties setSnowEnabled() { enableSnow = true; return this; }
        public BiomeProperties setWaterColor(int c) { waterColor = c; return this; }
        public BiomeProperties setBaseBiome(String name) { baseBiomeRegName = name; return this; }
    }
}
