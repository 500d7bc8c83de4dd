// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.capability.IFluidHandlerItem.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
