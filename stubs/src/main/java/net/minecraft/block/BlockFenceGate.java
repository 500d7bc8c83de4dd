// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFenceGate.
package net.minecraft.block;

public class BlockFenceGate extends net.minecraft.block.BlockHorizontal {
}
