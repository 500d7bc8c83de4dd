// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLiquid.
package net.minecraft.block;

public abstract class BlockLiquid extends net.minecraft.block.Block {
}
