// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityMob.
package net.minecraft.entity.monster;

public abstract class EntityMob extends net.minecraft.entity.EntityCreature implements net.minecraft.entity.monster.IMob {
}
