// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAILeapAtTarget.
package net.minecraft.entity.ai;

public class EntityAILeapAtTarget extends net.minecraft.entity.ai.EntityAIBase {
}
