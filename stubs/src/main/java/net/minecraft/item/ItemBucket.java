// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBucket.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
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

    /**
     * A right click with the bucket: FillBucketEvent first (a handler may fill it); else an empty
     * bucket scoops the water or lava source it aims at, a full one pours its fluid where it aims.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        boolean empty = containedBlock == Blocks.AIR;
        ItemStack stack = playerIn.getHeldItem(handIn);
        RayTraceResult target = rayTrace(worldIn, playerIn, empty);
        ActionResult<ItemStack> ret = ForgeEventFactory.onBucketUse(playerIn, worldIn, stack, target);
        if (ret != null) return ret;
        if (target == null || target.typeOfHit != RayTraceResult.Type.BLOCK) return new ActionResult<>(EnumActionResult.PASS, stack);
        BlockPos pos = target.getBlockPos();
        if (empty) {
            // Unlike Minecraft's bucket, no World.isBlockModifiable check comes first, and no
            // sound or statistic follows a fill or a pour.
            if (!playerIn.canPlayerEdit(pos.offset(target.sideHit), target.sideHit, stack)) return new ActionResult<>(EnumActionResult.FAIL, stack);
            IBlockState state = worldIn.getBlockState(pos);
            Item filled = state.getMaterial() == Material.WATER ? Items.WATER_BUCKET : state.getMaterial() == Material.LAVA ? Items.LAVA_BUCKET : null;
            if (filled == null || !(state.getBlock() instanceof BlockLiquid) || state.getValue(BlockLiquid.LEVEL) != 0) return new ActionResult<>(EnumActionResult.FAIL, stack);
            worldIn.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);
            return new ActionResult<>(EnumActionResult.SUCCESS, fillBucket(stack, playerIn, filled));
        }
        BlockPos at = worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos) && target.sideHit == EnumFacing.UP ? pos : pos.offset(target.sideHit);
        if (!playerIn.canPlayerEdit(at, target.sideHit, stack) || !tryPlaceContainedLiquid(playerIn, worldIn, at)) return new ActionResult<>(EnumActionResult.FAIL, stack);
        return new ActionResult<>(EnumActionResult.SUCCESS, playerIn.isCreative() ? stack : new ItemStack(Items.BUCKET));
    }

    private ItemStack fillBucket(ItemStack empty, EntityPlayer player, Item full) {
        if (player.isCreative()) return empty;
        empty.shrink(1);
        if (empty.isEmpty()) return new ItemStack(full);
        if (!player.inventory.addItemStackToInventory(new ItemStack(full))) player.dropItem(new ItemStack(full), false);
        return empty;
    }

    /** Pours the fluid at pos, where nothing solid stands. */
    public boolean tryPlaceContainedLiquid(EntityPlayer player, World worldIn, BlockPos pos) {
        IBlockState state = worldIn.getBlockState(pos);
        // Water is placed even in a dimension where water vaporizes, whereas Minecraft's bucket
        // then places nothing and only plays the hiss.
        if (containedBlock == Blocks.AIR || state.getMaterial().isSolid() && !state.getBlock().isReplaceable(worldIn, pos)) return false;
        worldIn.setBlockState(pos, containedBlock.getDefaultState(), 11);
        return true;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return getClass() == ItemBucket.class ? new FluidBucketWrapper(stack) : super.initCapabilities(stack, nbt);
    }
}
