// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityEnderman.
package net.minecraft.entity.monster;

public class EntityEnderman extends net.minecraft.entity.monster.EntityMob {
}
