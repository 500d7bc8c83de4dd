// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySpider.
package net.minecraft.entity.monster;

public class EntitySpider extends net.minecraft.entity.monster.EntityMob {
}
