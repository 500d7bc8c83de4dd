// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockHalfStoneSlabNew.
package net.minecraft.block;

public class BlockHalfStoneSlabNew extends net.minecraft.block.BlockStoneSlabNew {
}
