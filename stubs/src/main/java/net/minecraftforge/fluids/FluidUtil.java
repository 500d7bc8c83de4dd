// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidUtil.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/** Fluid container helpers: a stack's fluid handler, filled buckets, and pouring fluid into the world. */
public class FluidUtil {
    /** The fluid handler of one item of the stack (a copy), or null. */
    @Nullable public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        ItemStack copy = stack.copy();
        copy.setCount(1);
        return copy.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null)
            ? copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null) : null;
    }

    @Nullable public static FluidStack getFluidContained(ItemStack container) {
        if (container.isEmpty()) return null;
        IFluidHandlerItem handler = getFluidHandler(container);
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }

    /** A full bucket of the fluid (water or lava), or an empty stack for other fluids. */
    public static ItemStack getFilledBucket(FluidStack fluid) {
        if (fluid.getFluid() == FluidRegistry.WATER) return new ItemStack(Items.WATER_BUCKET);
        if (fluid.getFluid() == FluidRegistry.LAVA) return new ItemStack(Items.LAVA_BUCKET);
        return ItemStack.EMPTY;
    }

    /** Pours one bucket of resource from the container at pos; the result holds the emptied container. */
    public static FluidActionResult tryPlaceFluid(@Nullable EntityPlayer player, World world, BlockPos pos, ItemStack container, FluidStack resource) {
        ItemStack copy = container.copy();
        copy.setCount(1);
        IFluidHandlerItem handler = getFluidHandler(copy);
        if (handler != null && tryPlaceFluid(player, world, pos, handler, resource)) return new FluidActionResult(handler.getContainer());
        return FluidActionResult.FAILURE;
    }

    /** Places the fluid's block at pos if the place is free (air, non-solid or replaceable), draining the source. */
    public static boolean tryPlaceFluid(@Nullable EntityPlayer player, World world, BlockPos pos, IFluidHandler source, FluidStack resource) {
        if (world == null || pos == null) return false;
        Fluid fluid = resource.getFluid();
        if (!fluid.canBePlacedInWorld() || source.drain(resource, false) == null) return false;
        IBlockState dest = world.getBlockState(pos);
        if (!world.isAirBlock(pos) && dest.getMaterial().isSolid() && !dest.getBlock().isReplaceable(world, pos)) return false;
        if (world.provider.doesWaterVaporize() && fluid.doesVaporize(resource)) {
            source.drain(resource, true);
            return true;
        }
        if (source.drain(resource, true) == null) return false;
        Block block = fluid.getBlock();
        if (!world.isRemote && !dest.getMaterial().isLiquid() && !world.isAirBlock(pos)) world.destroyBlock(pos, true);
        world.setBlockState(pos, block.getDefaultState(), 11);
        return true;
    }
}
