// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityCreeper.
package net.minecraft.entity.monster;

public class EntityCreeper extends net.minecraft.entity.monster.EntityMob {
}
