// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.IFluidHandler.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;
import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    IFluidTankProperties[] getTankProperties();
    int fill(FluidStack resource, boolean doFill);
    @Nullable FluidStack drain(FluidStack resource, boolean doDrain);
    @Nullable FluidStack drain(int maxDrain, boolean doDrain);
}
