// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.IAnimals.
package net.minecraft.entity.passive;

public interface IAnimals {
}
