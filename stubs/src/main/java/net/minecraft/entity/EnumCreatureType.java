// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EnumCreatureType.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.IAnimals;

/** The spawn groups: which kind of entity, and how many of them a world holds at most. */
public enum EnumCreatureType {
    MONSTER(IMob.class, 70, false),
    CREATURE(IAnimals.class, 10, true),
    AMBIENT(IAnimals.class, 15, true),
    WATER_CREATURE(IAnimals.class, 5, true);

    private final Class<?> creatureClass;
    private final int maxNumberOfCreature;
    private final boolean isPeacefulCreature;

    EnumCreatureType(Class<?> creatureClass, int maxNumberOfCreature, boolean isPeacefulCreature) {
        this.creatureClass = creatureClass;
        this.maxNumberOfCreature = maxNumberOfCreature;
        this.isPeacefulCreature = isPeacefulCreature;
    }

    public Class<?> getCreatureClass() { return creatureClass; }
    public int getMaxNumberOfCreature() { return maxNumberOfCreature; }
    public boolean getPeacefulCreature() { return isPeacefulCreature; }
}
