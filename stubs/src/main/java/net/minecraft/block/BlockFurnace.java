// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFurnace.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A furnace facing one way; its tile entity smelts; a right click opens it. */
public class BlockFurnace extends BlockContainer {
    public static final net.minecraft.block.properties.PropertyDirection FACING = BlockHorizontal.FACING;

    public BlockFurnace() {
        super(Material.ROCK);
        setDefaultState(blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH));
        setHardness(3.5F);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING); }
    @Override public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.byIndex(meta);
        return getDefaultState().withProperty(FACING, facing.getAxis() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing);
    }
    @Override public int func_176201_c(IBlockState state) { return state.getValue(FACING).getIndex(); }
    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityFurnace(); }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.getTileEntity(pos);
        // Unlike the real furnace, this stub counts no interaction statistic when the screen
        // opens.
        if (!world.isRemote && tile instanceof TileEntityFurnace) player.displayGUIChest((TileEntityFurnace) tile);
        return true;
    }
}
