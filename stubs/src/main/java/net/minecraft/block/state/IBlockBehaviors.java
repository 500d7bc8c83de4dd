// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.IBlockBehaviors.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockBehaviors {
    boolean onBlockEventReceived(World world, BlockPos pos, int id, int param);
    void neighborChanged(World world, BlockPos pos, Block block, BlockPos fromPos);
}
