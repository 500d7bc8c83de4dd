// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityBlaze.
package net.minecraft.entity.monster;

public class EntityBlaze extends net.minecraft.entity.monster.EntityMob {
}
