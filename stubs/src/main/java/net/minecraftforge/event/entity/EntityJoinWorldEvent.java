// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Posted when an entity is about to be added to a world; canceling keeps it out. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    private final World world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
