// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockPressurePlate.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A plate that reads as powered while POWERED (meta 1); what presses it depends on its sensitivity. */
public class BlockPressurePlate extends BlockBasePressurePlate {
    public static final PropertyBool POWERED = PropertyBool.create("powered");
    /**
     * Stored here but read by nothing, so POWERED never follows what stands on the plate; in the
     * game the sensitivity picks which entities power it: any entity, or only living ones.
     */
    private final Sensitivity sensitivity;

    protected BlockPressurePlate(Material material, Sensitivity sensitivity) {
        super(material);
        this.sensitivity = sensitivity;
        setDefaultState(blockState.getBaseState().withProperty(POWERED, false));
    }

    @Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.getValue(POWERED) ? 15 : 0; }
    @Override public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return side == EnumFacing.UP && state.getValue(POWERED) ? 15 : 0; }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(POWERED, meta == 1); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(POWERED) ? 1 : 0; }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, POWERED); }

    public static enum Sensitivity { EVERYTHING, MOBS; }
}
