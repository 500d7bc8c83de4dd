// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLStateEvent.
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent extends net.minecraftforge.fml.common.event.FMLEvent {
}
