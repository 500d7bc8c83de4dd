// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityGhast.
package net.minecraft.entity.monster;

public class EntityGhast extends net.minecraft.entity.EntityFlying implements net.minecraft.entity.monster.IMob {
}
