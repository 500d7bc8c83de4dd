// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.BlockFluidClassic.
package net.minecraftforge.fluids;

public class BlockFluidClassic extends net.minecraftforge.fluids.BlockFluidBase {
}
