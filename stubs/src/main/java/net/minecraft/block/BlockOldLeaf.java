// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockOldLeaf.
package net.minecraft.block;

public class BlockOldLeaf extends net.minecraft.block.BlockLeaves {
}
