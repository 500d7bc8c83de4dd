// Stand-in for the host's API (written from the project's callers): net.minecraft.block.ITileEntityProvider.
package net.minecraft.block;

public interface ITileEntityProvider {
}
