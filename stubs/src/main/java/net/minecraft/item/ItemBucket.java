// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBucket.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

/** A bucket holding the given block's fluid (air: the empty bucket); with Forge each stack is a fluid container. */
public class ItemBucket extends Item {
    private final Block containedBlock;

    public ItemBucket(Block containedBlock) {
        this.maxStackSize = 1;
        this.containedBlock = containedBlock;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return getClass() == ItemBucket.class ? new FluidBucketWrapper(stack) : super.initCapabilities(stack, nbt);
    }
}
