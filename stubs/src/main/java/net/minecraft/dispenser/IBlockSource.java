// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.IBlockSource.
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockSource {
    double getX();
    double getY();
    double getZ();
    BlockPos getBlockPos();
    IBlockState getBlockState();
    <T extends TileEntity> T getBlockTileEntity();
    World getWorld();
}
