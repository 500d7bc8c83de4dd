// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockSourceImpl.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block in a world, as a dispenser hands itself to a dispense behaviour. */
public class BlockSourceImpl implements IBlockSource {
    private final World world;
    private final BlockPos pos;

    public BlockSourceImpl(World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
    }

    @Override public World getWorld() { return world; }
    @Override public double getX() { return pos.getX() + 0.5D; }
    @Override public double getY() { return pos.getY() + 0.5D; }
    @Override public double getZ() { return pos.getZ() + 0.5D; }
    @Override public BlockPos getBlockPos() { return pos; }
    @Override public IBlockState getBlockState() { return world.getBlockState(pos); }
    @SuppressWarnings("unchecked")
    @Override public <T extends TileEntity> T getBlockTileEntity() { return (T) world.getTileEntity(pos); }
}
