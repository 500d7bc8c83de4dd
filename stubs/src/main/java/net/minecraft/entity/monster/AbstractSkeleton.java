// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.AbstractSkeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractSkeleton extends net.minecraft.entity.monster.EntityMob implements net.minecraft.entity.IRangedAttackMob {
    public AbstractSkeleton(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.99F);
    }

    @Override
    public net.minecraft.entity.EnumCreatureAttribute func_70668_bt() { return net.minecraft.entity.EnumCreatureAttribute.UNDEAD; }

    /**
     * Empty here; the game's skeleton shoots an arrow at the target.
     */
    public void attackEntityWithRangedAttack(net.minecraft.entity.EntityLivingBase target, float distanceFactor) { }

    public void setSwingingArms(boolean swingingArms) { }
}
