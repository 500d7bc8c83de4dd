// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.AttachCapabilitiesEvent.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> extends net.minecraftforge.fml.common.eventhandler.GenericEvent<T> {
}
