// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockTallGrass.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.util.IStringSerializable;
import net.minecraftforge.common.IShearable;

/** Grass, fern or dead bush; drops a grass seed one time in eight, yields itself to shears. */
public class BlockTallGrass extends BlockBush implements IGrowable, IShearable {
    public static final PropertyEnum<EnumType> TYPE = PropertyEnum.create("type", EnumType.class);
    public static final PropertyEnum<EnumType> field_176497_a = TYPE;

    public BlockTallGrass() {
        super(Material.VINE);
        setDefaultState(blockState.getBaseState().withProperty(TYPE, EnumType.DEAD_BUSH));
    }

    @Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.AIR; }

    @Override public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        if (RANDOM.nextInt(8) != 0) return;
        ItemStack seed = net.minecraftforge.common.ForgeHooks.getGrassSeed(RANDOM, fortune);
        if (!seed.isEmpty()) drops.add(seed);
    }

    @Override public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) { return state.getValue(TYPE) != EnumType.DEAD_BUSH; }
    @Override public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) { return true; }
    /**
     * This does nothing in the stub. The game's tall grass or fern turns into its two-block-high
     * double plant here when there is room for it.
     */
    @Override public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) { }

    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(TYPE, EnumType.byMetadata(meta)); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(TYPE).ordinal(); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }

    @Override public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }
    @Override public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return Collections.singletonList(new ItemStack(this, 1, world.getBlockState(pos).getValue(TYPE).ordinal()));
    }

    public static enum EnumType implements IStringSerializable {
        DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

        private final String name;

        EnumType(String name) { this.name = name; }

        public int getMeta() { return ordinal(); }
        public static EnumType byMetadata(int meta) { return meta >= 0 && meta < values().length ? values()[meta] : DEAD_BUSH; }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
