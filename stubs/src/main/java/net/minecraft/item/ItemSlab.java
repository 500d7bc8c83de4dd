// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemSlab.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Places a half slab, or turns a matching half slab into the double slab. */
public class ItemSlab extends ItemBlock {
    private final BlockSlab singleSlab;
    private final BlockSlab doubleSlab;

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
        this.singleSlab = singleSlab;
        this.doubleSlab = doubleSlab;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override public int getMetadata(int damage) { return damage; }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.getHeldItem(hand);
        if (stack.isEmpty() || !player.canPlayerEdit(pos.offset(facing), facing, stack)) return EnumActionResult.FAIL;
        IBlockState state = worldIn.getBlockState(pos);
        if (state.getBlock() == singleSlab) {
            BlockSlab.EnumBlockHalf half = state.getValue(BlockSlab.HALF);
            if ((facing == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM || facing == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP)
                    && tryMerge(stack, worldIn, pos, state)) {
                return EnumActionResult.SUCCESS;
            }
        }
        BlockPos next = pos.offset(facing);
        IBlockState there = worldIn.getBlockState(next);
        if (there.getBlock() == singleSlab && tryMerge(stack, worldIn, next, there)) return EnumActionResult.SUCCESS;
        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }

    private boolean tryMerge(ItemStack stack, World worldIn, BlockPos pos, IBlockState state) {
        IProperty<?> variant = singleSlab.func_176551_l();
        Comparable<?> type = singleSlab.func_185674_a(stack);
        if (state.getValue(variant) != type) return false;
        // There is no check that the double slab's box is free of entities and no place sound;
        // Minecraft does both before merging.
        if (!worldIn.setBlockState(pos, withVariant(doubleSlab.getDefaultState(), variant, state), 11)) return false;
        stack.shrink(1);
        return true;
    }

    private static <T extends Comparable<T>> IBlockState withVariant(IBlockState target, IProperty<T> variant, IBlockState from) {
        return target.getPropertyKeys().contains(variant) ? target.withProperty(variant, from.getValue(variant)) : target;
    }
}
