// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper.
package net.minecraftforge.fluids.capability.wrappers;

import javax.annotation.Nullable;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/** A bucket as a one-bucket fluid container: full water or lava bucket, or an empty bucket. */
public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }

    @Override public ItemStack getContainer() { return container; }

    @Nullable public FluidStack getFluid() {
        // Only water and lava buckets count as full here; Forge's wrapper also reports a milk
        // bucket as holding milk when a milk fluid is registered.
        if (container.getItem() == Items.WATER_BUCKET) return new FluidStack(FluidRegistry.WATER, 1000);
        if (container.getItem() == Items.LAVA_BUCKET) return new FluidStack(FluidRegistry.LAVA, 1000);
        return null;
    }

    protected void setFluid(@Nullable FluidStack fluid) {
        container = fluid == null ? new ItemStack(Items.BUCKET) : FluidUtil.getFilledBucket(fluid);
    }

    @Override public IFluidTankProperties[] getTankProperties() { return new IFluidTankProperties[]{new FluidTankProperties(getFluid(), 1000)}; }

    @Override public int fill(FluidStack resource, boolean doFill) {
        if (container.getCount() != 1 || resource == null || resource.amount < 1000 || getFluid() != null || container.getItem() != Items.BUCKET) return 0;
        if (FluidUtil.getFilledBucket(resource).isEmpty()) return 0;
        if (doFill) setFluid(resource);
        return 1000;
    }

    @Override @Nullable public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (container.getCount() != 1 || resource == null || resource.amount < 1000) return null;
        FluidStack fluid = getFluid();
        if (fluid == null || !fluid.isFluidEqual(resource)) return null;
        if (doDrain) setFluid(null);
        return fluid;
    }

    @Override @Nullable public FluidStack drain(int maxDrain, boolean doDrain) {
        if (container.getCount() != 1 || maxDrain < 1000) return null;
        FluidStack fluid = getFluid();
        if (fluid != null && doDrain) setFluid(null);
        return fluid;
    }

    @Override public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override @Nullable public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(this) : null;
    }
}
