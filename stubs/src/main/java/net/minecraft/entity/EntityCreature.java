// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityCreature.
package net.minecraft.entity;

public abstract class EntityCreature extends net.minecraft.entity.EntityLiving {
}
