// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityZombie.
package net.minecraft.entity.monster;

public class EntityZombie extends net.minecraft.entity.monster.EntityMob {
}
