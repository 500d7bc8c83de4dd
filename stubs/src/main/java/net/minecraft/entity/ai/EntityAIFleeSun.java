// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIFleeSun.
package net.minecraft.entity.ai;

public class EntityAIFleeSun extends net.minecraft.entity.ai.EntityAIBase {
}
