// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityWitch.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitch extends net.minecraft.entity.monster.EntityMob implements net.minecraft.entity.IRangedAttackMob {
    public EntityWitch(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.95F);
    }

    public void attackEntityWithRangedAttack(net.minecraft.entity.EntityLivingBase target, float distanceFactor) { }

    public void setSwingingArms(boolean swingingArms) { }
}
