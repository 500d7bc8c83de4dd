/*
 * A tiny flat block that holds one item on a solid floor. placeInWorld sets the block facing the
 * player and hands a one-item copy of the held stack to its tile entity. The block later reads
 * that item back when it is broken, when it loses its support and for pick-block. Facing is the
 * only block-state property and is kept in metadata; the item itself lives only in the tile
 * entity.
 */
package net.syvatro.witchery.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityPlacedItem;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryTileEntities;

public class BlockPlacedItem extends BlockContainer {
    /**
     * The box is 0.6 wide on each horizontal axis, centred in the block, and 0.5 * 0.1 = 0.05
     * high, so it sits as a thin plate on the floor.
     */
    public static final AxisAlignedBB AABB = new AxisAlignedBB(0.2F, 0.0F, 0.2F, 0.8F, 0.5F * 0.1F, 0.8F);
    private static final PropertyDirection FACING = BlockHorizontal.FACING;

    public BlockPlacedItem() {
        super(Material.GROUND);
        setDefaultState(this.getDefaultState().withProperty(FACING, EnumFacing.NORTH));
        setHardness(0.0F);
        setSoundType(SoundType.METAL);
    }

    public static void placeInWorld(EnumHand hand, EntityPlayer player, World world, BlockPos pos) {
        // The block faces back toward the placer, and the rest runs only if the state was actually
        // set, so a failed placement consumes nothing.
        if (world.setBlockState(pos, WitcheryBlocks.PLACED_ITEM.getDefaultState().withProperty(FACING, player.getHorizontalFacing().getOpposite()))) {
            ItemStack stack = player.getHeldItem(hand);
            // The copy is taken before shrinking, so placing from a stack of one still stores the
            // item after the held stack becomes empty.
            ItemStack item = stack.copy();
            item.setCount(1);
            if (!player.capabilities.isCreativeMode) {
                stack.shrink(1);
            }
            // The tile entity only exists once the block is set, so it is looked up here and
            // filled with the one-item copy.
            TileEntityPlacedItem entity = WitcheryTileEntities.PLACED_ITEM.getAt(world, pos);
            if (entity != null) {
                entity.initialize(item);
            }
        }
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        // Meta is the horizontal index from 0 to 3; for example, NORTH gives 2.
        return state.getValue(FACING).getHorizontalIndex();
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        // Masking with 3 keeps any stored meta within the four horizontal directions.
        return this.getDefaultState().withProperty(FACING, EnumFacing.byHorizontalIndex(meta & 3));
    }

    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer.Builder(this).add(FACING).build();
    }

    @Override
    public IBlockState withRotation(IBlockState state, Rotation rot) {
        return state.withProperty(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public IBlockState withMirror(IBlockState state, Mirror mirrorIn) {
        // A mirror is applied as the rotation it amounts to for the current facing.
        return state.withRotation(mirrorIn.toRotation(state.getValue(FACING)));
    }

    @Override
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(IBlockState state) {
        return false;
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        player.addExhaustion(0.005F);
        // Only the item stored in the tile entity is dropped; if the tile entity is missing or of
        // another type, nothing is spawned.
        if (te instanceof TileEntityPlacedItem)
            spawnAsEntity(world, pos, ((TileEntityPlacedItem) te).getStack());
    }

    @Override
    public void neighborChanged(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Runs only on the server, and only when the floor below no longer passes canPlaceBlockAt.
        if (!canPlaceBlockAt(worldIn, pos) && !worldIn.isRemote) {
            this.dropBlockAsItem(worldIn, pos, state, 0);
            // The tile entity is read before setBlockToAir, because clearing the block removes it
            // and, with it, the stored stack.
            TileEntityPlacedItem entity = WitcheryTileEntities.PLACED_ITEM.getAt(worldIn, pos);
            if (entity != null)
                spawnAsEntity(worldIn, pos, entity.getStack());
            worldIn.setBlockToAir(pos);
        }
    }

    public ItemStack getItem(World world, BlockPos pos, IBlockState state) {
        TileEntityPlacedItem item = WitcheryTileEntities.PLACED_ITEM.getAt(world, pos);
        // Builds a fresh one-count stack from the stored item and damage, so no tag from the
        // stored stack is carried over; with no tile entity the result is an empty stack.
        return item == null ? ItemStack.EMPTY : new ItemStack(item.stack.getItem(), 1, item.stack.getItemDamage());
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        BlockPos down = pos.down();
        Material material = world.getBlockState(down).getMaterial();
        // The block below must be non-air, with a material that is both opaque and solid; a stone
        // floor passes, while air fails at the first check.
        return !world.isAirBlock(down) && material.isOpaque() && material.isSolid();
    }

    @Nullable
    @Override
    public TileEntity createNewTileEntity(World world, int meta) {
        return WitcheryTileEntities.PLACED_ITEM.create();
    }
}
