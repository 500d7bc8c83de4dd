// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityBlaze.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityBlaze extends net.minecraft.entity.monster.EntityMob {
    public EntityBlaze(World worldIn) {
        super(worldIn);
    }

    {
        isImmuneToFire = true;
    }
}
