// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLStateEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/** An event for one step of loading. */
public abstract class FMLStateEvent extends net.minecraftforge.fml.common.event.FMLEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
