// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.BlockSnapshot.
package net.minecraftforge.common.util;

import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block as it was at a position (state and tile entity data), which can be put back. */
public class BlockSnapshot {
    private final World world;
    private final BlockPos pos;
    private final IBlockState replacedBlock;
    private final int flag;
    @Nullable private final NBTTagCompound nbt;

    public BlockSnapshot(World world, BlockPos pos, IBlockState state, int flag) {
        this.world = world;
        this.pos = pos.toImmutable();
        this.replacedBlock = state;
        this.flag = flag;
        TileEntity tile = world.getTileEntity(pos);
        this.nbt = tile == null ? null : tile.writeToNBT(new NBTTagCompound());
    }

    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos) { return new BlockSnapshot(world, pos, world.getBlockState(pos), 3); }
    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos, int flag) { return new BlockSnapshot(world, pos, world.getBlockState(pos), flag); }

    public World getWorld() { return world; }
    public BlockPos getPos() { return pos; }
    public int getFlag() { return flag; }
    public IBlockState getReplacedBlock() { return replacedBlock; }
    public IBlockState getCurrentBlock() { return world.getBlockState(pos); }
    @Nullable public NBTTagCompound getNbt() { return nbt; }

    public boolean restore() { return restore(false); }
    public boolean restore(boolean force) { return restore(force, true); }

    /** Puts the old block (and its tile entity data) back, unless another block has since taken its place and force is false. */
    public boolean restore(boolean force, boolean notifyNeighbors) {
        IBlockState current = getCurrentBlock();
        if (current.getBlock() != replacedBlock.getBlock() && !force) return false;
        world.setBlockState(pos, replacedBlock, notifyNeighbors ? flag : 2);
        if (nbt != null) {
            TileEntity tile = world.getTileEntity(pos);
            if (tile != null) {
                tile.readFromNBT(nbt);
                tile.markDirty();
            }
        }
        return true;
    }
}
