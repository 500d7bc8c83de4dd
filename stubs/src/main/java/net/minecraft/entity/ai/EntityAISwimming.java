// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAISwimming.
package net.minecraft.entity.ai;

public class EntityAISwimming extends net.minecraft.entity.ai.EntityAIBase {
}
