// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStoneSlabNew.
package net.minecraft.block;

public abstract class BlockStoneSlabNew extends net.minecraft.block.BlockSlab {
}
