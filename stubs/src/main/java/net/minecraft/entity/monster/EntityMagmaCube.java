// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityMagmaCube.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityMagmaCube extends net.minecraft.entity.monster.EntitySlime {
    public EntityMagmaCube(World worldIn) {
        super(worldIn);
    }

    {
        isImmuneToFire = true;
    }
}
