// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWatchClosest.
package net.minecraft.entity.ai;

public class EntityAIWatchClosest extends net.minecraft.entity.ai.EntityAIBase {
}
