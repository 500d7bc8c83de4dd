// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldProvider.
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.BiomeProvider;

/** A dimension's rules: its type, sky, respawning, sleeping and biomes. */
public abstract class WorldProvider {
    protected World world;
    protected BiomeProvider biomeProvider;
    protected boolean doesWaterVaporize;
    protected boolean nether;
    protected boolean hasSkyLight = true;
    private int dimension;

    public final void setWorld(World world) {
        this.world = world;
        init();
    }

    /** Sets up the provider once its world is known. */
    protected void init() {
        if (biomeProvider == null) biomeProvider = new BiomeProvider(nether ? Biomes.HELL : Biomes.DEFAULT);
    }

    public World getWorld() { return world; }
    public BiomeProvider getBiomeProvider() { return biomeProvider; }
    public int getDimension() { return dimension; }
    public void setDimension(int dimension) { this.dimension = dimension; }

    /** The type registered for this provider's dimension id. */
    public DimensionType func_186058_p() { return net.minecraftforge.common.DimensionManager.getProviderType(dimension); }
    public DimensionType getDimensionType() { return func_186058_p(); }

    public boolean func_177495_o() { return nether; }
    public boolean isNether() { return func_177495_o(); }
    public boolean doesWaterVaporize() { return doesWaterVaporize; }
    public boolean hasSkyLight() { return hasSkyLight; }
    public boolean isSurfaceWorld() { return true; }
    public boolean func_76567_e() { return true; }
    public boolean canRespawnHere() { return func_76567_e(); }
    /** How much farther one moves in other worlds for each block moved in this one. */
    public double getMovementFactor() { return nether ? 8.0 : 1.0; }
    public int func_76557_i() { return 64; }
    public int getAverageGroundLevel() { return func_76557_i(); }

    public WorldSleepResult canSleepAt(EntityPlayer player, BlockPos pos) {
        return canRespawnHere() ? WorldSleepResult.ALLOW : WorldSleepResult.BED_EXPLODES;
    }

    /** Day is while daylight is lowered by less than 4 levels. */
    public boolean isDaytime() { return world.getSkylightSubtracted() < 4; }

    public int getMoonPhase(long worldTime) { return (int) Math.floorMod(worldTime / 24000L, 8L); }

    public static enum WorldSleepResult {
        ALLOW, DENY, BED_EXPLODES
    }
}
