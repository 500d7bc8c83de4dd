// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityAmbientCreature.
package net.minecraft.entity.passive;

public abstract class EntityAmbientCreature extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.passive.IAnimals {
}
