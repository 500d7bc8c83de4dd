// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaEntityAccessor.
package mcp.mobius.waila.api;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** The entity the player looks at. */
public interface IWailaEntityAccessor {
    World getWorld();

    EntityPlayer getPlayer();

    Entity getEntity();
}
