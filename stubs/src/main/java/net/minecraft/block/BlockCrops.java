// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockCrops.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** A crop on farmland that ages in light, grows with bone meal and drops seeds and crop. */
public class BlockCrops extends BlockBush implements IGrowable {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 7);
    public static final PropertyInteger field_176488_a = AGE;

    public BlockCrops() {
        setDefaultState(blockState.getBaseState().withProperty(getAgeProperty(), 0));
        setTickRandomly(true);
        setHardness(0.0F);
        setSoundType(SoundType.PLANT);
        disableStats();
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D * (1 + getAge(state) * 7 / getMaxAge()), 1.0D);
    }

    @Override protected boolean func_185514_i(IBlockState state) { return state.getBlock() == Blocks.FARMLAND; }

    protected PropertyInteger func_185524_e() { return AGE; }
    protected PropertyInteger getAgeProperty() { return func_185524_e(); }
    public int func_185526_g() { return 7; }
    public int getMaxAge() { return func_185526_g(); }
    protected int func_185527_x(IBlockState state) { return state.getValue(getAgeProperty()); }
    protected int getAge(IBlockState state) { return func_185527_x(state); }
    public IBlockState func_185528_e(int age) { return getDefaultState().withProperty(getAgeProperty(), age); }
    public IBlockState withAge(int age) { return func_185528_e(age); }
    public boolean func_185525_y(IBlockState state) { return getAge(state) >= getMaxAge(); }
    public boolean isMaxAge(IBlockState state) { return func_185525_y(state); }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(world, pos, state, rand);
        if (world.getBlockState(pos).getBlock() != this || world.getLightFromNeighbors(pos.up()) < 9) return;
        int age = getAge(state);
        if (age < getMaxAge()) {
            float chance = getGrowthChance(this, world, pos);
            if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(world, pos, state, rand.nextInt((int) (25.0F / chance) + 1) == 0)) {
                world.setBlockState(pos, withAge(age + 1), 2);
                net.minecraftforge.common.ForgeHooks.onCropsGrowPost(world, pos, state, world.getBlockState(pos));
            }
        }
    }

    public void func_176487_g(World world, BlockPos pos, IBlockState state) {
        int age = Math.min(getAge(state) + 2 + world.rand.nextInt(4), getMaxAge());
        world.setBlockState(pos, withAge(age), 2);
    }
    public void grow(World world, BlockPos pos, IBlockState state) { func_176487_g(world, pos, state); }

    /** Better on fertile soil around, worse next to crops of the same kind in rows on both axes or diagonally. */
    protected static float func_180672_a(Block block, World world, BlockPos pos) {
        float chance = 1.0F;
        BlockPos below = pos.down();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = below.add(dx, 0, dz);
                IBlockState soil = world.getBlockState(p);
                float f = 0.0F;
                // Any farmland counts as fertile (3) here, unlike Minecraft, where only moist
                // farmland does and dry farmland counts as 1. For a crop on dry farmland with
                // eight dry farmland neighbours, this stub gives 1 + 3 + 8 × 0.75 = 10, while
                // Minecraft gives 1 + 1 + 8 × 0.25 = 4.
                if (soil.getBlock().canSustainPlant(soil, world, p, EnumFacing.UP, (IPlantable) block)) f = soil.getBlock() == Blocks.FARMLAND ? 3.0F : 1.0F;
                chance += dx != 0 || dz != 0 ? f / 4.0F : f;
            }
        }
        boolean xRow = block == world.getBlockState(pos.west()).getBlock() || block == world.getBlockState(pos.east()).getBlock();
        boolean zRow = block == world.getBlockState(pos.north()).getBlock() || block == world.getBlockState(pos.south()).getBlock();
        boolean diagonal = block == world.getBlockState(pos.west().north()).getBlock() || block == world.getBlockState(pos.east().north()).getBlock()
            || block == world.getBlockState(pos.east().south()).getBlock() || block == world.getBlockState(pos.west().south()).getBlock();
        return (xRow && zRow) || diagonal ? chance / 2.0F : chance;
    }
    protected static float getGrowthChance(Block block, World world, BlockPos pos) { return func_180672_a(block, world, pos); }

    protected Item func_149866_i() { return Items.WHEAT_SEEDS; }
    protected Item getSeed() { return func_149866_i(); }
    protected Item func_149865_P() { return Items.WHEAT; }
    protected Item getCrop() { return func_149865_P(); }

    @Override public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        super.getDrops(drops, world, pos, state, fortune);
        int age = getAge(state);
        Random rand = world instanceof World ? ((World) world).rand : new Random();
        if (age >= getMaxAge()) {
            for (int i = 0; i < 3 + fortune; i++) {
                if (rand.nextInt(2 * getMaxAge()) <= age) drops.add(new ItemStack(getSeed(), 1, 0));
            }
        }
    }

    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return isMaxAge(state) ? getCrop() : getSeed(); }
    @Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(getSeed()); }

    @Override public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) { return !isMaxAge(state); }
    @Override public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) { return true; }
    @Override public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) { grow(world, pos, state); }

    @Override public IBlockState func_176203_a(int meta) { return withAge(meta); }
    @Override public int func_176201_c(IBlockState state) { return getAge(state); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, AGE); }
    @Override public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) { return EnumPlantType.Crop; }
}
