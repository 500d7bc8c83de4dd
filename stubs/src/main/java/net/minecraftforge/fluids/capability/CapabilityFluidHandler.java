// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.CapabilityFluidHandler.
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidStack;

/** The fluid handler capabilities; registered when this class is first used. */
public class CapabilityFluidHandler {
    @CapabilityInject(IFluidHandler.class)
    public static Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = null;
    @CapabilityInject(IFluidHandlerItem.class)
    public static Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = null;
    private static boolean registered;

    static { register(); }

    public static synchronized void register() {
        if (registered) return;
        registered = true;
        // The default factory here throws when asked for a default instance; Forge's registration
        // supplies a usable default (an empty one-bucket tank for IFluidHandler).
        CapabilityManager.INSTANCE.register(IFluidHandler.class, new Storage<IFluidHandler>(), () -> { throw new UnsupportedOperationException("No default fluid handler"); });
        CapabilityManager.INSTANCE.register(IFluidHandlerItem.class, new Storage<IFluidHandlerItem>(), () -> { throw new UnsupportedOperationException("No default fluid item handler"); });
    }

    /** Writes the first tank's contents; reading fills the handler with the stored fluid. */
    private static class Storage<T extends IFluidHandler> implements Capability.IStorage<T> {
        /**
         * Forge's default storage requires the instance to be a tank and also saves its capacity;
         * this stub saves only the first tank's fluid, and only when that fluid is not null.
         */
        @Override public NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side) {
            NBTTagCompound nbt = new NBTTagCompound();
            IFluidTankProperties[] tanks = instance.getTankProperties();
            FluidStack contents = tanks.length > 0 ? tanks[0].getContents() : null;
            if (contents != null) contents.writeToNBT(nbt);
            return nbt;
        }

        @Override public void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt) {
            FluidStack stack = FluidStack.loadFluidStackFromNBT((NBTTagCompound) nbt);
            if (stack != null) instance.fill(stack, true);
        }
    }
}
