// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityHanging.
package net.minecraft.entity;

public abstract class EntityHanging extends net.minecraft.entity.Entity {
}
