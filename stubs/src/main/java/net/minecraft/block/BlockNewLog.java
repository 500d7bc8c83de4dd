// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockNewLog.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** The logs of acacia and dark oak: variant in meta bits 0-1 (acacia 0, dark oak 1), axis in bits 2-3. */
public class BlockNewLog extends BlockLog {
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.create("variant", BlockPlanks.EnumType.class, t -> t.getMetadata() >= 4);

    public BlockNewLog() {
        setDefaultState(blockState.getBaseState().withProperty(VARIANT, BlockPlanks.EnumType.ACACIA).withProperty(LOG_AXIS, EnumAxis.Y));
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, LOG_AXIS); }
    @Override public IBlockState func_176203_a(int meta) { return super.func_176203_a(meta).withProperty(VARIANT, BlockPlanks.EnumType.byMetadata((meta & 3) + 4)); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(VARIANT).getMetadata() - 4 | axisMeta(state); }
    @Override public int func_180651_a(IBlockState state) { return state.getValue(VARIANT).getMetadata() - 4; }
}
