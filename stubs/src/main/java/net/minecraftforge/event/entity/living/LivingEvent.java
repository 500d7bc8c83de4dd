// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingEvent.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    public static class LivingUpdateEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    }

}
