// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

/** Sent after every registry has been filled. */
public class FMLInitializationEvent extends net.minecraftforge.fml.common.event.FMLStateEvent {
}
