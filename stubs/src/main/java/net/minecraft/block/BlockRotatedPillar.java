// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockRotatedPillar.
package net.minecraft.block;

public abstract class BlockRotatedPillar extends net.minecraft.block.Block {
}
