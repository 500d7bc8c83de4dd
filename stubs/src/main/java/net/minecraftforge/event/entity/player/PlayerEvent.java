// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
