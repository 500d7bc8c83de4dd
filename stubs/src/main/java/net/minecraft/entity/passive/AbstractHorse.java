// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.AbstractHorse.
package net.minecraft.entity.passive;

public abstract class AbstractHorse extends net.minecraft.entity.passive.EntityAnimal {
}
