// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.IEntityOwnable.
package net.minecraft.entity;

import java.util.UUID;

public interface IEntityOwnable {
    UUID getOwnerId();

    Entity func_70902_q();

    default Entity getOwner() { return func_70902_q(); }
}
