// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityHorse extends net.minecraft.entity.passive.AbstractHorse {
    public EntityHorse(World worldIn) {
        super(worldIn);
    }
}
