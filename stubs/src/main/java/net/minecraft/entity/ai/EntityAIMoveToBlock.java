// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMoveToBlock.
package net.minecraft.entity.ai;

public abstract class EntityAIMoveToBlock extends net.minecraft.entity.ai.EntityAIBase {
}
