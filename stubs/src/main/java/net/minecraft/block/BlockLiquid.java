// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockLiquid.
package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Water or lava; LEVEL 0 is a source (meta = level). The stand-in does not let liquids flow. */
public abstract class BlockLiquid extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);
    public static final PropertyInteger field_176367_b = LEVEL;

    protected BlockLiquid(Material material) {
        super(material);
        setDefaultState(blockState.getBaseState().withProperty(LEVEL, 0));
        setTickRandomly(true);
        // In the game this class's constructor sets only the default state and random ticking; the
        // hardness of 100, water's light opacity of 3 and lava's full light level are set where
        // the blocks are registered, not here.
        setHardness(100.0F);
        setLightOpacity(material == Material.WATER ? 3 : 0);
        if (material == Material.LAVA) setLightLevel(1.0F);
    }

    @Override @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return field_149764_J != Material.LAVA; }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return hitIfLiquid && state.getValue(LEVEL) == 0; }
    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.LIQUID; }
    @Override public int func_149745_a(Random random) { return 0; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(LEVEL, meta); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(LEVEL); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, LEVEL); }
}
