// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIAttackMelee.
package net.minecraft.entity.ai;

public class EntityAIAttackMelee extends net.minecraft.entity.ai.EntityAIBase {
}
