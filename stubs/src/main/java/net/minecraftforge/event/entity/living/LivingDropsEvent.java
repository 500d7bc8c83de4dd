// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingDropsEvent.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
