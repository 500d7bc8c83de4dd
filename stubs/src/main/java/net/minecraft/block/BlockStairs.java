// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStairs.
package net.minecraft.block;

public class BlockStairs extends net.minecraft.block.Block {
}
