// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStairs.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Stairs made of another block's material, facing their ascent, upright or upside down (bit 4). */
public class BlockStairs extends Block {
    public static final PropertyDirection FACING = BlockHorizontal.FACING;
    public static final PropertyEnum<EnumHalf> HALF = PropertyEnum.create("half", EnumHalf.class);
    private final IBlockState modelState;

    public BlockStairs(IBlockState modelState) {
        super(modelState.getBlock().field_149764_J);
        this.modelState = modelState;
        setDefaultState(blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(HALF, EnumHalf.BOTTOM));
        setHardness(modelState.getBlock().blockHardness);
        setResistance(modelState.getBlock().blockResistance / 3.0F);
        setSoundType(modelState.getBlock().blockSoundType);
        setLightOpacity(255);
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean isTopSolid(IBlockState state) { return state.getValue(HALF) == EnumHalf.TOP; }

    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        if (face.getAxis() == EnumFacing.Axis.Y) return (face == EnumFacing.UP) == (state.getValue(HALF) == EnumHalf.TOP) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
        // Side faces are worked out as for straight stairs only, since this stub has no corner
        // shapes.
        return face == state.getValue(FACING).getOpposite() ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = getDefaultState().withProperty(FACING, placer.getHorizontalFacing());
        return state.withProperty(HALF, facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D) ? EnumHalf.BOTTOM : EnumHalf.TOP);
    }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state.withProperty(FACING, rot.rotate(state.getValue(FACING))); }

    @Override public IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(HALF, (meta & 4) > 0 ? EnumHalf.TOP : EnumHalf.BOTTOM).withProperty(FACING, EnumFacing.getFront(5 - (meta & 3)));
    }

    @Override public int func_176201_c(IBlockState state) { return (state.getValue(HALF) == EnumHalf.TOP ? 4 : 0) | (5 - state.getValue(FACING).getIndex()); }
    /**
     * Only FACING and HALF are registered here, so these stairs are always straight. The game's
     * stairs also carry a shape property (straight, or an inner or outer corner), which they take
     * from neighbouring stairs.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, HALF); }

    public static enum EnumHalf implements IStringSerializable {
        TOP, BOTTOM;

        @Override public String func_176610_l() { return this == TOP ? "top" : "bottom"; }
        @Override public String toString() { return func_176610_l(); }
    }
}
