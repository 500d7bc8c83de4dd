// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaDataProvider.
package mcp.mobius.waila.api;

import net.minecraft.item.ItemStack;

/** Gives the tooltip's data for a block; an empty stack keeps the block's own. */
public interface IWailaDataProvider {
    default ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) { return ItemStack.EMPTY; }
}
