// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPlanks.
package net.minecraft.block;

public class BlockPlanks extends net.minecraft.block.Block {
    public static enum EnumType {
        ;
    }

}
