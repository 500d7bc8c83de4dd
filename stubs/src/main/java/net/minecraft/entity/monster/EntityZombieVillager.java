// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityZombieVillager.
package net.minecraft.entity.monster;

public class EntityZombieVillager extends net.minecraft.entity.monster.EntityZombie {
}
