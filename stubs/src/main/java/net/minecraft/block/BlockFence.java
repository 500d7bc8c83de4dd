// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFence.
package net.minecraft.block;

public class BlockFence extends net.minecraft.block.Block {
}
