// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockVine.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/** A climbable vine on the sides it hangs from (meta bits: south 1, west 2, north 4, east 8). */
public class BlockVine extends Block implements IShearable {
    public static final PropertyBool UP = PropertyBool.create("up");
    public static final PropertyBool NORTH = PropertyBool.create("north");
    public static final PropertyBool EAST = PropertyBool.create("east");
    public static final PropertyBool SOUTH = PropertyBool.create("south");
    public static final PropertyBool WEST = PropertyBool.create("west");
    public static final PropertyBool field_176273_b = NORTH;
    public static final PropertyBool field_176278_M = EAST;
    public static final PropertyBool field_176279_N = SOUTH;
    public static final PropertyBool field_176280_O = WEST;
    public static final PropertyBool[] ALL_FACES = {UP, NORTH, SOUTH, WEST, EAST};

    public BlockVine() {
        super(Material.VINE);
        setDefaultState(blockState.getBaseState().withProperty(UP, false).withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false));
        setTickRandomly(true);
        setSoundType(SoundType.PLANT);
    }

    public static PropertyBool getPropertyFor(EnumFacing side) {
        switch (side) {
            case UP: return UP;
            case NORTH: return NORTH;
            case SOUTH: return SOUTH;
            case WEST: return WEST;
            case EAST: return EAST;
            default: throw new IllegalArgumentException(side + " is an invalid choice");
        }
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        state = state.getActualState(source, pos);
        int sides = 0;
        AxisAlignedBB box = FULL_BLOCK_AABB;
        if (state.getValue(UP)) { sides++; box = new AxisAlignedBB(0.0D, 0.9375D, 0.0D, 1.0D, 1.0D, 1.0D); }
        if (state.getValue(NORTH)) { sides++; box = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.0625D); }
        if (state.getValue(EAST)) { sides++; box = new AxisAlignedBB(0.9375D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D); }
        if (state.getValue(SOUTH)) { sides++; box = new AxisAlignedBB(0.0D, 0.0D, 0.9375D, 1.0D, 1.0D, 1.0D); }
        if (state.getValue(WEST)) { sides++; box = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0625D, 1.0D, 1.0D); }
        return sides == 1 ? box : FULL_BLOCK_AABB;
    }

    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
    @Override public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return true; }
    @Override public int func_149745_a(Random random) { return 0; }

    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        BlockPos up = pos.up();
        return state.withProperty(UP, world.getBlockState(up).getBlockFaceShape(world, up, EnumFacing.DOWN) == BlockFaceShape.SOLID);
    }

    /**
     * Random ticks do nothing here, even though the constructor turns them on. The game's vine may
     * spread to neighbouring blocks or downward on these ticks. This stub also never removes a
     * vine that has lost its support.
     */
    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) { }

    @Override public IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(SOUTH, (meta & 1) > 0).withProperty(WEST, (meta & 2) > 0).withProperty(NORTH, (meta & 4) > 0).withProperty(EAST, (meta & 8) > 0);
    }

    @Override public int func_176201_c(IBlockState state) {
        return (state.getValue(SOUTH) ? 1 : 0) | (state.getValue(WEST) ? 2 : 0) | (state.getValue(NORTH) ? 4 : 0) | (state.getValue(EAST) ? 8 : 0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, UP, NORTH, EAST, SOUTH, WEST); }

    @Override public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }
    @Override public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) { return Collections.singletonList(new ItemStack(this, 1)); }
}
