package net.syvatro.witchery.entity;

import net.minecraft.world.World;

/**
 * An illusion in the shape of a spider.
 */
public class EntityIllusionSpider extends EntityIllusion {
    public EntityIllusionSpider(World world) {
        super(world);
        setSize(1.4F, 0.9F);
    }
}
