// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMoveTowardsRestriction.
package net.minecraft.entity.ai;

public class EntityAIMoveTowardsRestriction extends net.minecraft.entity.ai.EntityAIBase {
}
