// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockCauldron.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/** A cauldron holding 0-3 levels of water (meta = level); rain fills it now and then. */
public class BlockCauldron extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 3);
    public static final PropertyInteger field_176591_a = LEVEL;

    public BlockCauldron() {
        super(Material.IRON, MapColor.STONE);
        setDefaultState(blockState.getBaseState().withProperty(LEVEL, 0));
        setHardness(2.0F);
    }

    public void setWaterLevel(World world, BlockPos pos, IBlockState state, int level) {
        world.setBlockState(pos, state.withProperty(LEVEL, MathHelper.clamp(level, 0, 3)), 2);
        world.updateComparatorOutputLevel(pos, this);
    }

    @Override public void func_176224_k(World world, BlockPos pos) {
        // Rain fills the cauldron in any biome in this stub, unlike Minecraft, which also needs
        // the biome's temperature at that height to be at least 0.15.
        if (world.rand.nextInt(20) == 1) {
            IBlockState state = world.getBlockState(pos);
            if (state.getValue(LEVEL) < 3) world.setBlockState(pos, state.cycleProperty(LEVEL), 2);
        }
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_149740_M(IBlockState state) { return true; }
    @Override public int func_180641_l(IBlockState state, World world, BlockPos pos) { return state.getValue(LEVEL); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(LEVEL, meta & 3); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(LEVEL); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LEVEL); }
}
