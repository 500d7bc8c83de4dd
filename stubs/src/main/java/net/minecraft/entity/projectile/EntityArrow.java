// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityArrow.
package net.minecraft.entity.projectile;

public abstract class EntityArrow extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
    public static enum PickupStatus {
        ;
    }

}
