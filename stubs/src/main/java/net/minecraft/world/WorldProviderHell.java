// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldProviderHell.
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
    public WorldProviderHell() { doesWaterVaporize = true; nether = true; hasSkyLight = false; }
    @Override public DimensionType func_186058_p() { return DimensionType.NETHER; }
    @Override public boolean func_76567_e() { return false; }
    @Override public boolean isSurfaceWorld() { return false; }
}
