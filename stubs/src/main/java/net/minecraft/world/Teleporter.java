// Stand-in for the host's API (written from the project's callers): net.minecraft.world.Teleporter.
package net.minecraft.world;

import net.minecraft.entity.Entity;

/** Keeps an entity where it is in the new world (no portals are built). */
public class Teleporter implements net.minecraftforge.common.util.ITeleporter {
    protected final WorldServer world;

    public Teleporter(WorldServer world) { this.world = world; }

    @Override public void placeEntity(World world, Entity entity, float yaw) {}

    @Override public boolean isVanilla() { return true; }
}
