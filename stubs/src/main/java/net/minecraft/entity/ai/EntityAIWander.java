// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWander.
package net.minecraft.entity.ai;

public class EntityAIWander extends net.minecraft.entity.ai.EntityAIBase {
}
