// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.eventhandler.GenericEvent.
package net.minecraftforge.fml.common.eventhandler;

public class GenericEvent<T> extends net.minecraftforge.fml.common.eventhandler.Event {
}
