// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingFallEvent.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
