// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaDataAccessor.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The block the player looks at. */
public interface IWailaDataAccessor {
    World getWorld();

    EntityPlayer getPlayer();

    Block getBlock();

    IBlockState getBlockState();

    BlockPos getPosition();

    TileEntity getTileEntity();

    /** The block's own stack. */
    ItemStack getStack();
}
