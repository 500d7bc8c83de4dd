// Stand-in for the host's API (written from the project's callers): net.minecraft.world.DimensionType.
package net.minecraft.world;

public enum DimensionType {
    ;
}
