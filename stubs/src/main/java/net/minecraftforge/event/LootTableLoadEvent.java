// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.LootTableLoadEvent.
package net.minecraftforge.event;

public class LootTableLoadEvent extends net.minecraftforge.fml.common.eventhandler.Event {
}
