// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;

/** The world's saved settings: name, seed, spawn, times, weather, difficulty and game rules. */
public class WorldInfo {
    private String worldName = "world";
    private long seed;
    private int spawnX, spawnY = 64, spawnZ;
    private long totalTime, worldTime;
    private boolean raining, thundering, mapFeatures = true, hardcore;
    private int rainTime, thunderTime, cleanWeatherTime;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private final GameRules gameRules = new GameRules();

    public WorldInfo() {}
    public WorldInfo(String worldName, long seed) { this.worldName = worldName; this.seed = seed; }

    public String getWorldName() { return worldName; }
    public void setWorldName(String name) { this.worldName = name; }
    public long getSeed() { return seed; }
    public BlockPos getSpawn() { return new BlockPos(spawnX, spawnY, spawnZ); }
    public void setSpawn(BlockPos pos) { spawnX = pos.getX(); spawnY = pos.getY(); spawnZ = pos.getZ(); }
    public long getWorldTotalTime() { return totalTime; }
    public void setWorldTotalTime(long time) { this.totalTime = time; }
    public long getWorldTime() { return worldTime; }
    public void setWorldTime(long time) { this.worldTime = time; }

    public boolean isRaining() { return raining; }
    public void func_76084_b(boolean raining) { this.raining = raining; }
    public void setRaining(boolean raining) { func_76084_b(raining); }
    public boolean isThundering() { return thundering; }
    public void func_76069_a(boolean thundering) { this.thundering = thundering; }
    public void setThundering(boolean thundering) { func_76069_a(thundering); }
    public int getRainTime() { return rainTime; }
    public void func_76080_g(int time) { this.rainTime = time; }
    public void setRainTime(int time) { func_76080_g(time); }
    public int getThunderTime() { return thunderTime; }
    public void func_76090_f(int time) { this.thunderTime = time; }
    public void setThunderTime(int time) { func_76090_f(time); }
    public int getCleanWeatherTime() { return cleanWeatherTime; }
    public void setCleanWeatherTime(int time) { this.cleanWeatherTime = time; }

    public boolean func_76089_r() { return mapFeatures; }
    public boolean isMapFeaturesEnabled() { return func_76089_r(); }
    public void setMapFeaturesEnabled(boolean enabled) { this.mapFeatures = enabled; }
    /**
     * Always false in this stub, as nothing sets the field, while Minecraft takes it from the
     * world's settings.
     */
    public boolean isHardcoreModeEnabled() { return hardcore; }
    public EnumDifficulty getDifficulty() { return difficulty; }
    public void setDifficulty(EnumDifficulty difficulty) { this.difficulty = difficulty; }
    public GameRules getGameRulesInstance() { return gameRules; }
}
