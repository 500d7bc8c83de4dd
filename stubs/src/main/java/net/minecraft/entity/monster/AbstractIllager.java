// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.AbstractIllager.
package net.minecraft.entity.monster;

public abstract class AbstractIllager extends net.minecraft.entity.monster.EntityMob {
}
