// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityGolem.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class EntityGolem extends net.minecraft.entity.EntityCreature {
    public EntityGolem(World worldIn) {
        super(worldIn);
    }
}
