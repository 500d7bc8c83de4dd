// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDirt.
package net.minecraft.block;

public class BlockDirt extends net.minecraft.block.Block {
    public static enum DirtType {
        ;
    }

}
