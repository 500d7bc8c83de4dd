// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPlanks.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockPlanks extends Block {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.create("variant", EnumType.class);

    public BlockPlanks() {
        super(Material.WOOD);
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, EnumType.OAK));
        // In the game this hardness, resistance and wood sound are set where the planks block is
        // registered, not in the BlockPlanks constructor, so here every BlockPlanks instance gets
        // them.
        setHardness(2.0F);
        setResistance(5.0F);
        setSoundType(SoundType.WOOD);
    }

    @Override public int func_180651_a(IBlockState state) { return state.getValue(VARIANT).getMetadata(); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(VARIANT, EnumType.byMetadata(meta)); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(VARIANT).getMetadata(); }
    @Override public net.minecraft.block.material.MapColor func_180659_g(IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos) {
        return state.getValue(VARIANT).getMapColor();
    }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }

    public static enum EnumType implements IStringSerializable {
        OAK("oak", MapColor.WOOD), SPRUCE("spruce", MapColor.OBSIDIAN), BIRCH("birch", MapColor.SAND),
        JUNGLE("jungle", MapColor.DIRT), ACACIA("acacia", MapColor.ADOBE), DARK_OAK("dark_oak", MapColor.BROWN);

        private final String name;
        private final MapColor mapColor;

        EnumType(String name, MapColor mapColor) { this.name = name; this.mapColor = mapColor; }

        public int getMetadata() { return ordinal(); }
        public MapColor getMapColor() { return mapColor; }
        public static EnumType byMetadata(int meta) { return meta >= 0 && meta < values().length ? values()[meta] : OAK; }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
