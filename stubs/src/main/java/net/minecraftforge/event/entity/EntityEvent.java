// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.EntityEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

/** An event about an entity. */
public class EntityEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /** Posted at the end of an entity's constructor. */
    public static class EntityConstructing extends net.minecraftforge.event.entity.EntityEvent {
        public EntityConstructing(Entity entity) {
            super(entity);
        }
    }
}
