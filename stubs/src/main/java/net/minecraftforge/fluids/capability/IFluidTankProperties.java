// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.IFluidTankProperties.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;
import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties {
    @Nullable FluidStack getContents();
    int getCapacity();
    boolean canFill();
    boolean canDrain();
    boolean canFillFluidType(FluidStack fluidStack);
    boolean canDrainFluidType(FluidStack fluidStack);
}
