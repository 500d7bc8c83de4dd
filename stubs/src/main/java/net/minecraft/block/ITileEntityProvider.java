// Stand-in for the host's API (written from the project's callers): net.minecraft.block.ITileEntityProvider.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Both names have bodies, so a block may implement either; the stand-in calls createNewTileEntity. */
public interface ITileEntityProvider {
    @Nullable default TileEntity func_149915_a(World world, int meta) { return null; }
    @Nullable default TileEntity createNewTileEntity(World world, int meta) { return func_149915_a(world, meta); }
}
