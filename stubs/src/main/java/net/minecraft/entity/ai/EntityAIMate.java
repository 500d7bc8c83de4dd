// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMate.
package net.minecraft.entity.ai;

public class EntityAIMate extends net.minecraft.entity.ai.EntityAIBase {
}
