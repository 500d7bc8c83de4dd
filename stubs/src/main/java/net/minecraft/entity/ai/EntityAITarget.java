// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITarget.
package net.minecraft.entity.ai;

public abstract class EntityAITarget extends net.minecraft.entity.ai.EntityAIBase {
}
