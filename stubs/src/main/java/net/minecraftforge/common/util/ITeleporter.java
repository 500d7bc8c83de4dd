// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.ITeleporter.
package net.minecraftforge.common.util;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface ITeleporter {
    /** Places the entity, already moved to the new world, at its spot there. */
    void placeEntity(World world, Entity entity, float yaw);

    default boolean isVanilla() { return false; }
}
