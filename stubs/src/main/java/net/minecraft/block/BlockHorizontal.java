// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockHorizontal.
package net.minecraft.block;

public abstract class BlockHorizontal extends net.minecraft.block.Block {
}
