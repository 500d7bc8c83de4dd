// Stand-in for the host's API (written from the project's callers): net.minecraft.world.EnumDifficulty.
package net.minecraft.world;

public enum EnumDifficulty {
    ;
}
