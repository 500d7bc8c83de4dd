// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSilverfish.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** A monster egg disguised as one of six stones. */
public class BlockSilverfish extends Block {
    public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.create("variant", EnumType.class);
    public static final PropertyEnum<EnumType> field_176378_a = VARIANT;

    public BlockSilverfish() {
        super(Material.CLAY);
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, EnumType.STONE));
        setHardness(0.0F);
    }

    @Override public int func_149745_a(Random random) { return 0; }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(VARIANT, EnumType.values()[meta >= 0 && meta < 6 ? meta : 0]); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(VARIANT).ordinal(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }

    public static enum EnumType implements IStringSerializable {
        STONE("stone"), COBBLESTONE("cobblestone"), STONEBRICK("stone_brick"), MOSSY_STONEBRICK("mossy_brick"),
        CRACKED_STONEBRICK("cracked_brick"), CHISELED_STONEBRICK("chiseled_brick");

        private final String name;

        EnumType(String name) { this.name = name; }

        public int getMetadata() { return ordinal(); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
