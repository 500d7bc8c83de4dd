// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLEvent.
package net.minecraftforge.fml.common.event;

public abstract class FMLEvent {
}
