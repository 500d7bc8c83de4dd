// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.world.BlockEvent.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    public static class HarvestDropsEvent extends net.minecraftforge.event.world.BlockEvent {
    }

}
