// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDirt.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Dirt, coarse dirt or podzol; podzol under snow is snowy. */
public class BlockDirt extends Block {
    public static final PropertyEnum<DirtType> VARIANT = PropertyEnum.create("variant", DirtType.class);
    public static final PropertyBool SNOWY = PropertyBool.create("snowy");

    public BlockDirt() {
        super(Material.GROUND);
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, DirtType.DIRT).withProperty(SNOWY, false));
        setHardness(0.5F);
        setSoundType(SoundType.GROUND);
    }

    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.getValue(VARIANT) != DirtType.PODZOL) return state;
        Block above = world.getBlockState(pos.up()).getBlock();
        return state.withProperty(SNOWY, above == Blocks.SNOW || above == Blocks.SNOW_LAYER);
    }

    @Override public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getValue(VARIANT).color; }
    /**
     * No pick-block override here, unlike Minecraft, where picking the block gives the dirt item
     * with this variant's metadata.
     */
    @Override public int func_180651_a(IBlockState state) { DirtType t = state.getValue(VARIANT); return t == DirtType.PODZOL ? DirtType.DIRT.getMetadata() : t.getMetadata(); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(VARIANT, DirtType.values()[meta >= 0 && meta < 3 ? meta : 0]); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(VARIANT).getMetadata(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, SNOWY); }

    public static enum DirtType implements IStringSerializable {
        DIRT("dirt", MapColor.DIRT), COARSE_DIRT("coarse_dirt", MapColor.DIRT), PODZOL("podzol", MapColor.OBSIDIAN);

        private final String name;
        private final MapColor color;

        DirtType(String name, MapColor color) { this.name = name; this.color = color; }

        public int getMetadata() { return ordinal(); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
