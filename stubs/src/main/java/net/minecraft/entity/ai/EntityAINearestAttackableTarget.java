// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAINearestAttackableTarget.
package net.minecraft.entity.ai;

public class EntityAINearestAttackableTarget<T extends net.minecraft.entity.EntityLivingBase> extends net.minecraft.entity.ai.EntityAITarget {
}
