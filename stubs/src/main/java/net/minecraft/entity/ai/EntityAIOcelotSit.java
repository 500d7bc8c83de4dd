// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIOcelotSit.
package net.minecraft.entity.ai;

public class EntityAIOcelotSit extends net.minecraft.entity.ai.EntityAIMoveToBlock {
}
