// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.BlockFluidBase.
package net.minecraftforge.fluids;

public abstract class BlockFluidBase extends net.minecraft.block.Block {
}
