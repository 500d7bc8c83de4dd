package net.syvatro.witchery.entity;

import net.minecraft.world.World;

/**
 * An illusion in the shape of a creeper.
 */
public class EntityIllusionCreeper extends EntityIllusion {
    public EntityIllusionCreeper(World world) {
        super(world);
        setSize(0.6F, 1.7F);
    }
}
