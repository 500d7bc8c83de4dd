// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModContainer;

/** A lifecycle event, sent to each mod in turn on its own bus. */
public abstract class FMLEvent {
    /** "PreInitialization" for FMLPreInitializationEvent, and so on. */
    public final String getEventType() {
        return getClass().getSimpleName().replaceFirst("^FML", "").replaceFirst("Event$", "");
    }

    /** Called before the event reaches each mod, with that mod. */
    public void applyModContainer(ModContainer activeContainer) {
    }
}
