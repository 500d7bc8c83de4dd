// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent extends net.minecraftforge.fml.common.event.FMLStateEvent {
}
