// Stand-in for the host's API (written from the project's callers): net.minecraft.world.EnumSkyBlock.
package net.minecraft.world;

/** The two kinds of light: from the sky and from blocks. */
public enum EnumSkyBlock {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    EnumSkyBlock(int defaultLightValue) { this.defaultLightValue = defaultLightValue; }
}
