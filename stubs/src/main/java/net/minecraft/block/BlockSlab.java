// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSlab.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A half block, or its double form. A single slab sits in the bottom or top half (HALF, meta
 * bit 8); the variant, where the subclass keeps one, is in the low meta bits.
 */
public abstract class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> HALF = PropertyEnum.create("half", EnumBlockHalf.class);
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = HALF;
    protected static final AxisAlignedBB AABB_BOTTOM_HALF = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBB AABB_TOP_HALF = new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

    public BlockSlab(Material material) {
        super(material);
        this.fullBlock = func_176552_j();
        setLightOpacity(255);
    }

    public abstract String func_150002_b(int meta);
    public abstract boolean func_176552_j();
    public boolean isDouble() { return func_176552_j(); }
    public abstract IProperty<?> func_176551_l();
    public abstract Comparable<?> func_185674_a(ItemStack stack);

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        if (isDouble()) return FULL_BLOCK_AABB;
        return state.getValue(HALF) == EnumBlockHalf.TOP ? AABB_TOP_HALF : AABB_BOTTOM_HALF;
    }

    @Override public boolean isTopSolid(IBlockState state) { return isDouble() || state.getValue(HALF) == EnumBlockHalf.TOP; }
    @Override public boolean func_149662_c(IBlockState state) { return isDouble(); }
    @Override public boolean func_149686_d(IBlockState state) { return isDouble(); }
    @Override public int func_149745_a(Random random) { return isDouble() ? 2 : 1; }

    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        if (isDouble()) return BlockFaceShape.SOLID;
        if (face == EnumFacing.UP && state.getValue(HALF) == EnumBlockHalf.TOP) return BlockFaceShape.SOLID;
        return face == EnumFacing.DOWN && state.getValue(HALF) == EnumBlockHalf.BOTTOM ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    @Override public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(HALF, EnumBlockHalf.BOTTOM);
        if (isDouble()) return state;
        return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D) ? state : state.withProperty(HALF, EnumBlockHalf.TOP);
    }

    // The container and meta mapping for a slab with a variant property: variant index in bits 0-2.
    @Override protected BlockStateContainer func_180661_e() {
        return isDouble() ? new BlockStateContainer(this, func_176551_l()) : new BlockStateContainer(this, HALF, func_176551_l());
    }

    @Override public IBlockState func_176203_a(int meta) {
        IBlockState state = withVariant(getDefaultState(), func_176551_l(), meta & 7);
        return isDouble() ? state : state.withProperty(HALF, (meta & 8) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
    }

    /**
     * A double slab neither reads nor writes bit 8 here, where the game's double stone slabs keep
     * a seamless flag in that bit.
     */
    @Override public int func_176201_c(IBlockState state) {
        int meta = variantIndex(state, func_176551_l());
        return !isDouble() && state.getValue(HALF) == EnumBlockHalf.TOP ? meta | 8 : meta;
    }

    @Override public int func_180651_a(IBlockState state) { return variantIndex(state, func_176551_l()); }

    private static <T extends Comparable<T>> IBlockState withVariant(IBlockState state, IProperty<T> property, int index) {
        if (!state.getPropertyKeys().contains(property)) return state;
        int i = 0;
        for (T value : property.getAllowedValues()) {
            if (i++ == index) return state.withProperty(property, value);
        }
        return state;
    }

    private static <T extends Comparable<T>> int variantIndex(IBlockState state, IProperty<T> property) {
        if (!state.getPropertyKeys().contains(property)) return 0;
        int i = 0;
        T value = state.getValue(property);
        for (T v : property.getAllowedValues()) {
            if (v.equals(value)) return i;
            i++;
        }
        return 0;
    }

    public static enum EnumBlockHalf implements IStringSerializable {
        TOP, BOTTOM;

        @Override public String func_176610_l() { return this == TOP ? "top" : "bottom"; }
        @Override public String toString() { return func_176610_l(); }
    }
}
