// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public static class Tick extends net.minecraftforge.event.entity.living.LivingEntityUseItemEvent {
    }

}
