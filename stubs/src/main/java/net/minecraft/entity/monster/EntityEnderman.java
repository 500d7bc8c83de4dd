// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityEnderman.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends net.minecraft.entity.monster.EntityMob {
    public EntityEnderman(World worldIn) {
        super(worldIn);
        setSize(0.6F, 2.9F);
    }
}
