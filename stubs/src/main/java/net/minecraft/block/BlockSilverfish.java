// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSilverfish.
package net.minecraft.block;

public class BlockSilverfish extends net.minecraft.block.Block {
    public static enum EnumType {
        ;
    }

}
