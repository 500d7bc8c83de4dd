// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.boss.EntityDragon.
package net.minecraft.entity.boss;

public class EntityDragon extends net.minecraft.entity.EntityLiving {
}
