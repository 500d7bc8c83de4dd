// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityTameable.
package net.minecraft.entity.passive;

public abstract class EntityTameable extends net.minecraft.entity.passive.EntityAnimal implements net.minecraft.entity.IEntityOwnable {
}
