// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLServerStartingEvent.
package net.minecraftforge.fml.common.event;

public class FMLServerStartingEvent extends net.minecraftforge.fml.common.event.FMLStateEvent {
}
