// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingAttackEvent.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
