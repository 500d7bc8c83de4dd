// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityIronGolem.
package net.minecraft.entity.monster;

public class EntityIronGolem extends net.minecraft.entity.monster.EntityGolem {
}
