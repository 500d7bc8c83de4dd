// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityAnimal.
package net.minecraft.entity.passive;

public abstract class EntityAnimal extends net.minecraft.entity.EntityAgeable implements net.minecraft.entity.passive.IAnimals {
}
