// Stand-in for the host's API (written from the project's callers): net.minecraft.world.WorldProviderSurface.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    @Override public DimensionType func_186058_p() { return DimensionType.OVERWORLD; }
}
