// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAISit.
package net.minecraft.entity.ai;

public class EntityAISit extends net.minecraft.entity.ai.EntityAIBase {
}
