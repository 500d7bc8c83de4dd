// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidStack.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;

/** An amount (in millibuckets) of a fluid, with optional NBT. */
public class FluidStack {
    public int amount;
    @Nullable public NBTTagCompound tag;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        // Only a null fluid is rejected here; Forge also throws for a fluid that is not registered
        // in FluidRegistry.
        if (fluid == null) throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, @Nullable NBTTagCompound nbt) {
        this(fluid, amount);
        if (nbt != null) tag = nbt.copy();
    }

    public FluidStack(FluidStack stack, int amount) { this(stack.getFluid(), amount, stack.tag); }

    public final Fluid getFluid() { return fluid; }
    public String getUnlocalizedName() { return fluid.getUnlocalizedName(this); }
    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }

    /** Same fluid and same NBT (amounts may differ). */
    public boolean isFluidEqual(@Nullable FluidStack other) {
        return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    public boolean containsFluid(@Nullable FluidStack other) { return isFluidEqual(other) && amount >= other.amount; }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setString("FluidName", FluidRegistry.getFluidName(fluid));
        nbt.setInteger("Amount", amount);
        if (tag != null) nbt.setTag("Tag", tag);
        return nbt;
    }

    @Nullable public static FluidStack loadFluidStackFromNBT(@Nullable NBTTagCompound nbt) {
        if (nbt == null || !nbt.hasKey("FluidName", 8)) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.getString("FluidName"));
        if (fluid == null) return null;
        FluidStack stack = new FluidStack(fluid, nbt.getInteger("Amount"));
        if (nbt.hasKey("Tag")) stack.tag = nbt.getCompoundTag("Tag");
        return stack;
    }

    @Override public boolean equals(Object o) { return o instanceof FluidStack && isFluidEqual((FluidStack) o); }
    @Override public int hashCode() { return 31 * fluid.hashCode() + (tag == null ? 0 : tag.hashCode()); }
    @Override public String toString() { return amount + "x" + fluid.getName(); }
}
