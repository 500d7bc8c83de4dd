// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySpider.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySpider extends net.minecraft.entity.monster.EntityMob {
    public EntitySpider(World worldIn) {
        super(worldIn);
        setSize(1.4F, 0.9F);
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.ARTHROPOD; }
}
