// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityFlying.
package net.minecraft.entity;

public abstract class EntityFlying extends net.minecraft.entity.EntityLiving {
}
