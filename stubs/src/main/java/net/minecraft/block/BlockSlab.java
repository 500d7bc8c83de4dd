// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSlab.
package net.minecraft.block;

public abstract class BlockSlab extends net.minecraft.block.Block {
    public static enum EnumBlockHalf {
        ;
    }

}
