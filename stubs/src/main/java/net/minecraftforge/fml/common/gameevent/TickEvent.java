// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.gameevent.TickEvent.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
