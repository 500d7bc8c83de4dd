// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockNewLeaf.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Leaves of acacia and dark oak: variant in bits 0-1, not decayable bit 4, check decay bit 8. */
public class BlockNewLeaf extends BlockLeaves {
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.create("variant", BlockPlanks.EnumType.class, t -> t.getMetadata() >= 4);

    public BlockNewLeaf() {
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, BlockPlanks.EnumType.ACACIA).withProperty(CHECK_DECAY, true).withProperty(DECAYABLE, true));
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, CHECK_DECAY, DECAYABLE); }

    @Override public IBlockState func_176203_a(int meta) {
        return getDefaultState().withProperty(VARIANT, func_176233_b(meta)).withProperty(DECAYABLE, (meta & 4) == 0).withProperty(CHECK_DECAY, (meta & 8) > 0);
    }

    @Override public int func_176201_c(IBlockState state) {
        return state.getValue(VARIANT).getMetadata() - 4 | (state.getValue(DECAYABLE) ? 0 : 4) | (state.getValue(CHECK_DECAY) ? 8 : 0);
    }

    /**
     * Returns 0 or 1 here, while the game's new-leaf block drops the variant's own metadata: 4 for
     * acacia and 5 for dark oak.
     */
    @Override public int func_180651_a(IBlockState state) { return state.getValue(VARIANT).getMetadata() - 4; }
    @Override public BlockPlanks.EnumType func_176233_b(int meta) { return BlockPlanks.EnumType.byMetadata((meta & 3) + 4); }

    @Override public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return Collections.singletonList(new ItemStack(this, 1, world.getBlockState(pos).getValue(VARIANT).getMetadata() - 4));
    }
}
