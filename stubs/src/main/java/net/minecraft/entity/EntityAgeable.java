// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityAgeable.
package net.minecraft.entity;

public abstract class EntityAgeable extends net.minecraft.entity.EntityCreature {
}
