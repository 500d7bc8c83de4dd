// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySlime.
package net.minecraft.entity.monster;

public class EntitySlime extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob {
}
