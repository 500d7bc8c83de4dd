// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaEntityProvider.
package mcp.mobius.waila.api;

import net.minecraft.entity.Entity;

/** Gives the tooltip's data for an entity; a null override keeps the entity itself. */
public interface IWailaEntityProvider {
    default Entity getWailaOverride(IWailaEntityAccessor accessor, IWailaConfigHandler config) { return null; }
}
