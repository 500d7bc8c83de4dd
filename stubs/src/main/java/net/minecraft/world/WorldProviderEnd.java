// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldProviderEnd.
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider {
    @Override public DimensionType func_186058_p() { return DimensionType.THE_END; }
    @Override public boolean func_76567_e() { return false; }
    @Override public boolean isSurfaceWorld() { return false; }
}
