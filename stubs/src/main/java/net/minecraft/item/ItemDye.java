// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemDye.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDye extends Item {
    public ItemDye() {
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    @Override public String func_77667_c(ItemStack stack) {
        return getUnlocalizedName() + "." + EnumDyeColor.byDyeDamage(stack.getMetadata()).getUnlocalizedName();
    }

    /** White dye (bone meal) used on a block applies bone meal to it. */
    @Override
    public net.minecraft.util.EnumActionResult func_180614_a(net.minecraft.entity.player.EntityPlayer player, World worldIn, BlockPos pos, net.minecraft.util.EnumHand hand, net.minecraft.util.EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.getHeldItem(hand);
        if (!player.canPlayerEdit(pos.offset(facing), facing, stack)) return net.minecraft.util.EnumActionResult.FAIL;
        // Only white dye acts here; Minecraft also plants cocoa beans when brown dye is used on a
        // jungle log.
        if (EnumDyeColor.byDyeDamage(stack.getMetadata()) == EnumDyeColor.WHITE && applyBonemeal(stack, worldIn, pos)) {
            if (!worldIn.isRemote) worldIn.playEvent(2005, pos, 0);
            return net.minecraft.util.EnumActionResult.SUCCESS;
        }
        return net.minecraft.util.EnumActionResult.PASS;
    }

    /** Grows an IGrowable block once (a chance roll decides), using up one bone meal. */
    public static boolean func_179234_a(ItemStack stack, World worldIn, BlockPos target) {
        // Posts no bonemeal event, unlike Forge's applyBonemeal, whose handlers can cancel or take
        // over the growth.
        IBlockState state = worldIn.getBlockState(target);
        if (!(state.getBlock() instanceof IGrowable)) return false;
        IGrowable growable = (IGrowable) state.getBlock();
        if (!growable.canGrow(worldIn, target, state, worldIn.isRemote)) return false;
        if (!worldIn.isRemote) {
            if (growable.canUseBonemeal(worldIn, worldIn.rand, target, state)) growable.grow(worldIn, worldIn.rand, target, state);
            stack.shrink(1);
        }
        return true;
    }
    public static boolean applyBonemeal(ItemStack stack, World worldIn, BlockPos target) { return func_179234_a(stack, worldIn, target); }
}
