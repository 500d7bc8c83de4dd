// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWanderAvoidWater.
package net.minecraft.entity.ai;

public class EntityAIWanderAvoidWater extends net.minecraft.entity.ai.EntityAIWander {
}
