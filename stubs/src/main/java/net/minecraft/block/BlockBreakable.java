// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBreakable.
package net.minecraft.block;

public class BlockBreakable extends net.minecraft.block.Block {
}
