// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityWitch.
package net.minecraft.entity.monster;

public class EntityWitch extends net.minecraft.entity.monster.EntityMob implements net.minecraft.entity.IRangedAttackMob {
}
