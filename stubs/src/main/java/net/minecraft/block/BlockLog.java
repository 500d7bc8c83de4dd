// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLog.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A wooden log along an axis (or bark all round); meta bits 4, 8 and 12 give X, Z and NONE. */
public abstract class BlockLog extends BlockRotatedPillar {
    public static final PropertyEnum<EnumAxis> LOG_AXIS = PropertyEnum.create("axis", EnumAxis.class);
    public static final PropertyEnum<EnumAxis> field_176299_a = LOG_AXIS;

    /**
     * Unlike Minecraft's BlockLog, this constructor sets no creative tab.
     */
    public BlockLog() {
        super(Material.WOOD);
        setHardness(2.0F);
        setSoundType(SoundType.WOOD);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LOG_AXIS); }
    /**
     * Minecraft's BlockLog leaves the state container and meta mapping to its subclasses, which
     * add the wood variant, while this stub maps only the axis bits.
     */
    @Override public IBlockState func_176203_a(int meta) {
        int bits = meta & 12;
        return getDefaultState().withProperty(LOG_AXIS, bits == 4 ? EnumAxis.X : bits == 8 ? EnumAxis.Z : bits == 12 ? EnumAxis.NONE : EnumAxis.Y);
    }
    @Override public int func_176201_c(IBlockState state) { return axisMeta(state); }

    protected static int axisMeta(IBlockState state) {
        switch (state.getValue(LOG_AXIS)) {
            case X: return 4;
            case Z: return 8;
            case NONE: return 12;
            default: return 0;
        }
    }

    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return getStateFromMeta(meta).withProperty(LOG_AXIS, EnumAxis.fromFacingAxis(facing.getAxis()));
    }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
            EnumAxis axis = state.getValue(LOG_AXIS);
            if (axis == EnumAxis.X) return state.withProperty(LOG_AXIS, EnumAxis.Z);
            if (axis == EnumAxis.Z) return state.withProperty(LOG_AXIS, EnumAxis.X);
        }
        return state;
    }

    /**
     * Minecraft's BlockLog also starts decay in nearby leaves when a log is broken, but this stub
     * has no such break handling.
     */
    @Override public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }

    public static enum EnumAxis implements IStringSerializable {
        X("x"), Y("y"), Z("z"), NONE("none");

        private final String name;

        EnumAxis(String name) { this.name = name; }

        public static EnumAxis func_176870_a(EnumFacing.Axis axis) {
            switch (axis) {
                case X: return X;
                case Y: return Y;
                case Z: return Z;
                default: return NONE;
            }
        }
        public static EnumAxis fromFacingAxis(EnumFacing.Axis axis) { return func_176870_a(axis); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
