// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIHurtByTarget.
package net.minecraft.entity.ai;

public class EntityAIHurtByTarget extends net.minecraft.entity.ai.EntityAITarget {
}
