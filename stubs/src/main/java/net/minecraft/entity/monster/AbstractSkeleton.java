// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.AbstractSkeleton.
package net.minecraft.entity.monster;

public abstract class AbstractSkeleton extends net.minecraft.entity.monster.EntityMob implements net.minecraft.entity.IRangedAttackMob {
}
