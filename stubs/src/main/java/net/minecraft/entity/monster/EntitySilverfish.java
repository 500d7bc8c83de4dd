// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySilverfish.
package net.minecraft.entity.monster;

public class EntitySilverfish extends net.minecraft.entity.monster.EntityMob {
}
