// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAILookIdle.
package net.minecraft.entity.ai;

public class EntityAILookIdle extends net.minecraft.entity.ai.EntityAIBase {
}
