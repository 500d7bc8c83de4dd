// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockRotatedPillar.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block along an axis: meta bits 4 and 8 give X and Z, neither gives Y. */
public abstract class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.create("axis", EnumFacing.Axis.class);

    protected BlockRotatedPillar(Material material) { super(material); }
    protected BlockRotatedPillar(Material material, MapColor color) { super(material, color); }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
            EnumFacing.Axis axis = state.getValue(AXIS);
            if (axis == EnumFacing.Axis.X) return state.withProperty(AXIS, EnumFacing.Axis.Z);
            if (axis == EnumFacing.Axis.Z) return state.withProperty(AXIS, EnumFacing.Axis.X);
        }
        return state;
    }

    @Override public IBlockState func_176203_a(int meta) {
        int bits = meta & 12;
        return getDefaultState().withProperty(AXIS, bits == 4 ? EnumFacing.Axis.X : bits == 8 ? EnumFacing.Axis.Z : EnumFacing.Axis.Y);
    }

    @Override public int func_176201_c(IBlockState state) {
        EnumFacing.Axis axis = state.getValue(AXIS);
        return axis == EnumFacing.Axis.X ? 4 : axis == EnumFacing.Axis.Z ? 8 : 0;
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, AXIS); }

    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(AXIS, facing.getAxis());
    }
}
