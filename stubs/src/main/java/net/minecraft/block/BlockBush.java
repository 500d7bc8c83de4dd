// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBush.
package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** A plant that needs suitable soil below and drops when it loses it. */
public class BlockBush extends Block implements IPlantable {
    protected static final AxisAlignedBB BUSH_AABB = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);

    public BlockBush() { this(Material.PLANTS); }
    public BlockBush(Material material) { this(material, material.getMaterialMapColor()); }

    public BlockBush(Material material, MapColor color) {
        super(material, color);
        setTickRandomly(true);
    }

    @Override public boolean func_176196_c(World world, BlockPos pos) {
        IBlockState soil = world.getBlockState(pos.down());
        return super.func_176196_c(world, pos) && soil.getBlock().canSustainPlant(soil, world, pos.down(), EnumFacing.UP, this);
    }

    protected boolean func_185514_i(IBlockState state) {
        return state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.FARMLAND;
    }
    protected boolean canSustainBush(IBlockState state) { return func_185514_i(state); }

    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, block, fromPos);
        checkAndDropBlock(world, pos, state);
    }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) { checkAndDropBlock(world, pos, state); }

    protected void func_176475_e(World world, BlockPos pos, IBlockState state) {
        if (!canBlockStay(world, pos, state)) {
            dropBlockAsItem(world, pos, state, 0);
            world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
        }
    }
    protected void checkAndDropBlock(World world, BlockPos pos, IBlockState state) { func_176475_e(world, pos, state); }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        IBlockState soil = world.getBlockState(pos.down());
        if (state.getBlock() == this) return soil.getBlock().canSustainPlant(soil, world, pos.down(), EnumFacing.UP, this);
        return canSustainBush(soil);
    }
    public boolean canBlockStay(World world, BlockPos pos, IBlockState state) { return func_180671_f(world, pos, state); }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return BUSH_AABB; }
    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }

    /**
     * This stub always gives Plains; Forge gives Crop, Desert, Water, Cave or Nether for matching
     * vanilla plants, such as wheat, the dead bush or mushrooms.
     */
    @Override public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) { return EnumPlantType.Plains; }

    @Override public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        return state.getBlock() == this ? state : getDefaultState();
    }
}
