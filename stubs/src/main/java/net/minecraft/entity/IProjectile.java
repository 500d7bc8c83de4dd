// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.IProjectile.
package net.minecraft.entity;

public interface IProjectile {
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
