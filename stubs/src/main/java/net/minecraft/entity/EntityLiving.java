// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityLiving.
package net.minecraft.entity;

public abstract class EntityLiving extends net.minecraft.entity.EntityLivingBase {
}
