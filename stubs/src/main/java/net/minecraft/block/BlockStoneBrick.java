// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStoneBrick.
package net.minecraft.block;

public class BlockStoneBrick extends net.minecraft.block.Block {
    public static enum EnumType {
        ;
    }

}
