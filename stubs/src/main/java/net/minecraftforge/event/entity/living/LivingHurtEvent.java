// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingHurtEvent.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
