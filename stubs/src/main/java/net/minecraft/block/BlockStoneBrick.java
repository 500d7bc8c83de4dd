// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockStoneBrick.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStoneBrick extends Block {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.create("variant", EnumType.class);
    public static final PropertyEnum<EnumType> field_176249_a = VARIANT;

    public BlockStoneBrick() {
        super(Material.ROCK);
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, EnumType.DEFAULT));
        setHardness(1.5F);
        setResistance(10.0F);
        setSoundType(SoundType.STONE);
    }

    @Override public int func_180651_a(IBlockState state) { return state.getValue(VARIANT).ordinal(); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(VARIANT, EnumType.values()[meta >= 0 && meta < 4 ? meta : 0]); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(VARIANT).ordinal(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }

    public static enum EnumType implements IStringSerializable {
        /**
         * Each type here has only its serialized name. The game's type also has a separate
         * unlocalized name (default, mossy, cracked, chiseled), which it uses for item translation
         * keys.
         */
        DEFAULT("stonebrick"), MOSSY("mossy_stonebrick"), CRACKED("cracked_stonebrick"), CHISELED("chiseled_stonebrick");

        private final String name;

        EnumType(String name) { this.name = name; }

        public int getMetadata() { return ordinal(); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
