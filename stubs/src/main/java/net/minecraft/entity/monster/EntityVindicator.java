// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityVindicator.
package net.minecraft.entity.monster;

public class EntityVindicator extends net.minecraft.entity.monster.AbstractIllager {
}
