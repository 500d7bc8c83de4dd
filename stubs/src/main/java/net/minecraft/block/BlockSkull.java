// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSkull.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/** A mob head on a floor (UP) or a wall (meta: facing, no-drop bit 8). */
public class BlockSkull extends BlockContainer {
    public static final PropertyDirection FACING = BlockDirectional.FACING;
    public static final PropertyDirection field_176418_a = FACING;
    public static final PropertyBool NODROP = PropertyBool.create("nodrop");

    /**
     * This stub overrides no tile entity factory, whereas the game's skull block creates a
     * TileEntitySkull for each head.
     */
    public BlockSkull() {
        super(Material.CIRCUITS);
        setDefaultState(blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(NODROP, false));
        setHardness(1.0F);
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public IBlockState func_176203_a(int meta) { return getDefaultState().withProperty(FACING, EnumFacing.getFront(meta & 7)).withProperty(NODROP, (meta & 8) > 0); }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(FACING).getIndex() | (state.getValue(NODROP) ? 8 : 0); }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, NODROP); }
}
