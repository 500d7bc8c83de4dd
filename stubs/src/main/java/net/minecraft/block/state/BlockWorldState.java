// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.BlockWorldState.
package net.minecraft.block.state;

import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A position in a world whose block state and tile entity are read on first use. */
public class BlockWorldState {
    private final World world;
    private final BlockPos pos;
    private final boolean forceLoad;
    private IBlockState state;
    private TileEntity tileEntity;
    private boolean tileEntityInitialized;

    public BlockWorldState(World world, BlockPos pos, boolean forceLoad) {
        this.world = world;
        this.pos = pos;
        this.forceLoad = forceLoad;
    }

    public IBlockState getBlockState() {
        if (state == null && (forceLoad || world.isBlockLoaded(pos))) state = world.getBlockState(pos);
        return state;
    }

    @Nullable public TileEntity getTileEntity() {
        if (tileEntity == null && !tileEntityInitialized) {
            tileEntity = world.getTileEntity(pos);
            tileEntityInitialized = true;
        }
        return tileEntity;
    }

    public BlockPos getPos() { return pos; }
}
