// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLeaves.
package net.minecraft.block;

public abstract class BlockLeaves extends net.minecraft.block.Block implements net.minecraftforge.common.IShearable {
}
