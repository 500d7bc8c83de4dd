// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySilverfish.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySilverfish extends net.minecraft.entity.monster.EntityMob {
    public EntitySilverfish(World worldIn) {
        super(worldIn);
        setSize(0.4F, 0.3F);
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.ARTHROPOD; }
}
