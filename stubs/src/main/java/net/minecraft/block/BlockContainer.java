// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockContainer.
package net.minecraft.block;

public abstract class BlockContainer extends net.minecraft.block.Block implements net.minecraft.block.ITileEntityProvider {
}
