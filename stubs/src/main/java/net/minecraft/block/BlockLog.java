// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLog.
package net.minecraft.block;

public abstract class BlockLog extends net.minecraft.block.BlockRotatedPillar {
    public static enum EnumAxis {
        ;
    }

}
