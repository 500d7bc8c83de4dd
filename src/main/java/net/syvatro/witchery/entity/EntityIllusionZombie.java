package net.syvatro.witchery.entity;

import net.minecraft.world.World;

/**
 * An illusion in the shape of a zombie.
 */
public class EntityIllusionZombie extends EntityIllusion {
    public EntityIllusionZombie(World world) {
        super(world);
        setSize(0.6F, 1.95F);
    }
}
