// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBlock.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block: using it places the block. */
public class ItemBlock extends Item {
    protected final Block block;
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.block = block;
        this.field_150939_a = block;
        Item.BLOCK_TO_ITEM.putIfAbsent(block, this);
    }

    public Block func_179223_d() { return block; }
    public Block getBlock() { return func_179223_d(); }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos)) pos = pos.offset(facing);
        ItemStack stack = player.getHeldItem(hand);
        if (stack.isEmpty() || !player.canPlayerEdit(pos, facing, stack)
                || !worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos) || !block.canPlaceBlockAt(worldIn, pos)) {
            return EnumActionResult.FAIL;
        }
        int meta = getMetadata(stack.getMetadata());
        IBlockState state = block.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, player, hand);
        if (placeBlockAt(stack, player, worldIn, pos, facing, hitX, hitY, hitZ, state)) stack.shrink(1);
        return EnumActionResult.SUCCESS;
    }

    /** Sets the block, applies the stack's "BlockEntityTag" and tells the block who placed it. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.setBlockState(pos, newState, 11)) return false;
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock() == block) {
            setTileEntityNBT(world, player, pos, stack);
            block.onBlockPlacedBy(world, pos, state, player, stack);
        }
        return true;
    }

    public static boolean setTileEntityNBT(World worldIn, EntityPlayer player, BlockPos pos, ItemStack stackIn) {
        NBTTagCompound tag = stackIn.getSubCompound("BlockEntityTag");
        TileEntity te = tag == null ? null : worldIn.getTileEntity(pos);
        // Minecraft's version also returns false when there is no server, and refuses tile
        // entities that only operators may set for a player who cannot use command blocks; this
        // stub checks neither.
        if (te == null) return false;
        NBTTagCompound nbt = te.writeToNBT(new NBTTagCompound());
        NBTTagCompound old = nbt.copy();
        nbt.merge(tag);
        nbt.setInteger("x", pos.getX());
        nbt.setInteger("y", pos.getY());
        nbt.setInteger("z", pos.getZ());
        if (nbt.equals(old)) return false;
        te.readFromNBT(nbt);
        te.markDirty();
        return true;
    }

    public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
        if (!worldIn.getBlockState(pos).getBlock().isReplaceable(worldIn, pos)) pos = pos.offset(side);
        return block.canPlaceBlockAt(worldIn, pos);
    }

    @Override public String func_77667_c(ItemStack stack) { return block.getUnlocalizedName(); }
    @Override public String func_77658_a() { return block.getUnlocalizedName(); }
    @Override public CreativeTabs getCreativeTab() { return block.getCreativeTab(); }
    @Override public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) { }
}
