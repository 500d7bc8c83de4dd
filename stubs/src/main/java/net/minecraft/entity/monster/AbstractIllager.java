// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.AbstractIllager.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractIllager extends net.minecraft.entity.monster.EntityMob {
    public AbstractIllager(World worldIn) {
        super(worldIn);
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.ILLAGER; }
}
