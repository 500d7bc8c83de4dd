// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/** An event about a living entity. */
public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
    private final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        super(entity);
        this.entityLiving = entity;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }

    /** Posted each tick of a living entity, before its own update; canceling skips the update. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class LivingUpdateEvent extends net.minecraftforge.event.entity.living.LivingEvent {
        public LivingUpdateEvent(EntityLivingBase entity) {
            super(entity);
        }
    }

    /** Posted when a living entity jumps, after its upward push is set. */
    public static class LivingJumpEvent extends net.minecraftforge.event.entity.living.LivingEvent {
        public LivingJumpEvent(EntityLivingBase entity) {
            super(entity);
        }
    }
}
