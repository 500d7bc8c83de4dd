// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityFireball.
package net.minecraft.entity.projectile;

public abstract class EntityFireball extends net.minecraft.entity.Entity {
}
