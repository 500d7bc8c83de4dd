// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.player.FillBucketEvent.
package net.minecraftforge.event.entity.player;

public class FillBucketEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
}
