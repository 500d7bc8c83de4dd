// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPressurePlate.
package net.minecraft.block;

public class BlockPressurePlate extends net.minecraft.block.BlockBasePressurePlate {
    public static enum Sensitivity {
        ;
    }

}
