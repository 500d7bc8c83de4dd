// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityIronGolem.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityIronGolem extends net.minecraft.entity.monster.EntityGolem {
    public EntityIronGolem(World worldIn) {
        super(worldIn);
        setSize(1.4F, 2.7F);
    }
}
