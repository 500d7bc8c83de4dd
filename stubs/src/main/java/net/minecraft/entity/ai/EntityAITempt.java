// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITempt.
package net.minecraft.entity.ai;

public class EntityAITempt extends net.minecraft.entity.ai.EntityAIBase {
}
