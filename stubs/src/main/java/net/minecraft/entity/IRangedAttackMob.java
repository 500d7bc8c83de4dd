// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.IRangedAttackMob.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void attackEntityWithRangedAttack(EntityLivingBase target, float distanceFactor);

    void setSwingingArms(boolean swingingArms);
}
