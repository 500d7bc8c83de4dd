// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBed.
package net.minecraft.block;

public class BlockBed extends net.minecraft.block.BlockHorizontal implements net.minecraft.block.ITileEntityProvider {
    public static enum EnumPartType {
        ;
    }

}
