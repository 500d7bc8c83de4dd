// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntitySenses.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** What a mob can see: a clear line from its eyes to the other entity's eyes. */
public class EntitySenses {
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    public boolean canSee(Entity other) {
        return entity.world.rayTraceBlocks(entity.getPositionEyes(1.0F), other.getPositionEyes(1.0F), false, true, false) == null;
    }
}
