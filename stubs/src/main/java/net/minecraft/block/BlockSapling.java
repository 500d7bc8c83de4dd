// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSapling.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** A sapling of one of the six wood types (meta bits 0-2), with a growth stage in bit 8. */
public class BlockSapling extends BlockBush {
    public static final PropertyEnum<BlockPlanks.EnumType> TYPE = PropertyEnum.create("type", BlockPlanks.EnumType.class);
    public static final PropertyInteger STAGE = PropertyInteger.create("stage", 0, 1);

    protected BlockSapling() {
        setDefaultState(blockState.getBaseState().withProperty(TYPE, BlockPlanks.EnumType.OAK).withProperty(STAGE, 0));
        setSoundType(SoundType.PLANT);
    }

    @Override public int func_180651_a(IBlockState state) { return state.getValue(TYPE).getMetadata(); }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(TYPE, BlockPlanks.EnumType.byMetadata(meta & 7)).withProperty(STAGE, (meta & 8) >> 3); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(TYPE).getMetadata() | state.getValue(STAGE) << 3; }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE, STAGE); }

    /** Grows the sapling into a plain tree: a trunk of 4 to 6 logs topped by a ball of leaves, where there is room. */
    public void generateTree(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, IBlockState state, java.util.Random rand) {
        int height = 4 + rand.nextInt(3);
        for (int y = 1; y <= height + 1; y++) if (!world.isAirBlock(pos.up(y))) return;
        for (int x = -2; x <= 2; x++)
            for (int y = height - 2; y <= height + 1; y++)
                for (int z = -2; z <= 2; z++) {
                    net.minecraft.util.math.BlockPos leaf = pos.add(x, y, z);
                    if (x * x + z * z + (y - height) * (y - height) <= 5 && world.isAirBlock(leaf)) world.setBlockState(leaf, net.minecraft.init.Blocks.LEAVES.getDefaultState());
                }
        for (int y = 0; y < height; y++) world.setBlockState(pos.up(y), net.minecraft.init.Blocks.LOG.getDefaultState());
    }
}
