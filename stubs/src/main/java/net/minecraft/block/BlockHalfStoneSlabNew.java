// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockHalfStoneSlabNew.
package net.minecraft.block;

public class BlockHalfStoneSlabNew extends BlockStoneSlabNew {
    public BlockHalfStoneSlabNew() { }

    @Override public boolean func_176552_j() { return false; }
}
