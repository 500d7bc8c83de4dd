// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLever.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A lever on one of eight orientations (meta 0-7), powered in bit 8. */
public class BlockLever extends Block {
    public static final PropertyEnum<EnumOrientation> FACING = PropertyEnum.create("facing", EnumOrientation.class);
    public static final PropertyEnum<EnumOrientation> field_176360_a = FACING;
    public static final PropertyBool POWERED = PropertyBool.create("powered");
    public static final PropertyBool field_176359_b = POWERED;

    public BlockLever() {
        super(Material.CIRCUITS);
        setDefaultState(blockState.getBaseState().withProperty(FACING, EnumOrientation.NORTH).withProperty(POWERED, false));
    }

    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.getValue(FACING)) {
            case EAST: return new AxisAlignedBB(0.0D, 0.2D, 0.3125D, 0.375D, 0.8D, 0.6875D);
            case WEST: return new AxisAlignedBB(0.625D, 0.2D, 0.3125D, 1.0D, 0.8D, 0.6875D);
            case SOUTH: return new AxisAlignedBB(0.3125D, 0.2D, 0.0D, 0.6875D, 0.8D, 0.375D);
            case NORTH: return new AxisAlignedBB(0.3125D, 0.2D, 0.625D, 0.6875D, 0.8D, 1.0D);
            case UP_Z: return new AxisAlignedBB(0.3125D, 0.0D, 0.25D, 0.6875D, 0.6D, 0.75D);
            case UP_X: return new AxisAlignedBB(0.25D, 0.0D, 0.3125D, 0.75D, 0.6D, 0.6875D);
            case DOWN_X: return new AxisAlignedBB(0.25D, 0.4D, 0.3125D, 0.75D, 1.0D, 0.6875D);
            default: return new AxisAlignedBB(0.3125D, 0.4D, 0.25D, 0.6875D, 1.0D, 0.75D);
        }
    }

    @Override public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.isRemote) return true;
        // The real lever also plays a click sound on each flip; this stub changes state and
        // notifies neighbours with no sound.
        world.setBlockState(pos, state.cycleProperty(POWERED), 3);
        world.notifyNeighborsOfStateChange(pos, this, false);
        world.notifyNeighborsOfStateChange(pos.offset(state.getValue(FACING).func_176852_c().getOpposite()), this, false);
        return true;
    }

    @Override public boolean func_149744_f(IBlockState state) { return true; }
    @Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.getValue(POWERED) ? 15 : 0; }
    @Override public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.getValue(POWERED) && state.getValue(FACING).func_176852_c() == side ? 15 : 0;
    }

    @Override public IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(FACING, EnumOrientation.func_176853_a(meta & 7)).withProperty(POWERED, (meta & 8) > 0);
    }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(FACING).func_176855_a() | (state.getValue(POWERED) ? 8 : 0); }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        EnumOrientation o = state.getValue(FACING);
        if (rot == Rotation.NONE) return state;
        if (o.facing.getAxis().isHorizontal()) return state.withProperty(FACING, EnumOrientation.func_176856_a(rot.rotate(o.facing), o.facing));
        if (rot == Rotation.CLOCKWISE_180) return state;
        EnumOrientation turned = o == EnumOrientation.UP_Z ? EnumOrientation.UP_X : o == EnumOrientation.UP_X ? EnumOrientation.UP_Z
            : o == EnumOrientation.DOWN_X ? EnumOrientation.DOWN_Z : EnumOrientation.DOWN_X;
        return state.withProperty(FACING, turned);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, POWERED); }

    public static enum EnumOrientation implements IStringSerializable {
        DOWN_X("down_x", EnumFacing.DOWN), EAST("east", EnumFacing.EAST), WEST("west", EnumFacing.WEST), SOUTH("south", EnumFacing.SOUTH),
        NORTH("north", EnumFacing.NORTH), UP_Z("up_z", EnumFacing.UP), UP_X("up_x", EnumFacing.UP), DOWN_Z("down_z", EnumFacing.DOWN);

        private final String name;
        private final EnumFacing facing;

        EnumOrientation(String name, EnumFacing facing) { this.name = name; this.facing = facing; }

        public int func_176855_a() { return ordinal(); }
        public EnumFacing func_176852_c() { return facing; }
        public static EnumOrientation func_176853_a(int meta) { return values()[meta >= 0 && meta < 8 ? meta : 0]; }

        /** The orientation for a lever put on clickedSide by someone facing entityFacing. */
        public static EnumOrientation func_176856_a(EnumFacing clickedSide, EnumFacing entityFacing) {
            switch (clickedSide) {
                // For an entity facing along the Y axis the real lookup throws
                // IllegalArgumentException; this stub returns DOWN_Z or UP_Z instead.
                case DOWN: return entityFacing.getAxis() == EnumFacing.Axis.X ? DOWN_X : DOWN_Z;
                case UP: return entityFacing.getAxis() == EnumFacing.Axis.X ? UP_X : UP_Z;
                case NORTH: return NORTH;
                case SOUTH: return SOUTH;
                case WEST: return WEST;
                default: return EAST;
            }
        }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
