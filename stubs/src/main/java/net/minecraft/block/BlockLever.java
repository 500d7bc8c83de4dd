// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLever.
package net.minecraft.block;

public class BlockLever extends net.minecraft.block.Block {
    public static enum EnumOrientation {
        ;
    }

}
