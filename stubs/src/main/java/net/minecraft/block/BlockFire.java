// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFire.
package net.minecraft.block;

public class BlockFire extends net.minecraft.block.Block {
}
