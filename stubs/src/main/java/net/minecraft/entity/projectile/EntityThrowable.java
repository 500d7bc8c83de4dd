// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityThrowable.
package net.minecraft.entity.projectile;

public abstract class EntityThrowable extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
}
