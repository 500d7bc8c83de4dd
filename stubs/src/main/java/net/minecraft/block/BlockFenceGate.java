// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFenceGate.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A gate across FACING's axis that opens on use (meta: facing, open bit 4, powered bit 8). */
public class BlockFenceGate extends BlockHorizontal {
    public static final PropertyBool OPEN = PropertyBool.create("open");
    public static final PropertyBool POWERED = PropertyBool.create("powered");
    public static final PropertyBool IN_WALL = PropertyBool.create("in_wall");

    public BlockFenceGate(BlockPlanks.EnumType type) {
        super(Material.WOOD, type.getMapColor());
        setDefaultState(blockState.getBaseState().withProperty(OPEN, false).withProperty(POWERED, false).withProperty(IN_WALL, false));
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.getValue(FACING).getAxis() == EnumFacing.Axis.X
            ? new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 1.0D) : new AxisAlignedBB(0.0D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
    }

    @Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.getValue(OPEN)) return NULL_AABB;
        AxisAlignedBB box = getBoundingBox(state, world, pos);
        return new AxisAlignedBB(box.minX, box.minY, box.minZ, box.maxX, 1.5D, box.maxZ);
    }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state.withProperty(FACING, rot.rotate(state.getValue(FACING))); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return world.getBlockState(pos).getValue(OPEN); }
    @Override public boolean func_176196_c(World world, BlockPos pos) { return world.getBlockState(pos.down()).getMaterial().isSolid() && super.func_176196_c(world, pos); }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face != EnumFacing.UP && face != EnumFacing.DOWN && face.getAxis() != state.getValue(FACING).getAxis() ? BlockFaceShape.MIDDLE_POLE : BlockFaceShape.UNDEFINED;
    }

    /**
     * The real gate also reads redstone power here and places open and powered if the spot is
     * powered; this stub always places closed and unpowered.
     */
    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return getDefaultState().withProperty(FACING, placer.getHorizontalFacing());
    }

    /** Opens away from the player (turning to face their way if needed), or closes. */
    @Override public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (state.getValue(OPEN)) {
            state = state.withProperty(OPEN, false);
        } else {
            EnumFacing look = player.getHorizontalFacing();
            if (state.getValue(FACING) == look.getOpposite()) state = state.withProperty(FACING, look);
            state = state.withProperty(OPEN, true);
        }
        // Unlike the real gate, this stub plays no open or close sound event before returning.
        world.setBlockState(pos, state, 10);
        return true;
    }

    @Override public IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(FACING, EnumFacing.getHorizontal(meta)).withProperty(OPEN, (meta & 4) != 0).withProperty(POWERED, (meta & 8) != 0);
    }

    @Override public int func_176201_c(IBlockState state) {
        return state.getValue(FACING).getHorizontalIndex() | (state.getValue(OPEN) ? 4 : 0) | (state.getValue(POWERED) ? 8 : 0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, OPEN, POWERED, IN_WALL); }
}
