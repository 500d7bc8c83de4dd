// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

public abstract class EntityLivingBase extends net.minecraft.entity.Entity {
}
