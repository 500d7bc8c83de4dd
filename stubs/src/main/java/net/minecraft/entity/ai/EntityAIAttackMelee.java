// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIAttackMelee.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Walks to the attack target and hits it when in reach, at most once every 20 ticks. */
public class EntityAIAttackMelee extends net.minecraft.entity.ai.EntityAIBase {
    protected final EntityCreature attacker;
    private final double speedTowardsTarget;
    protected int attackTick;

    /**
     * useLongMemory is ignored; the game uses it to keep chasing after losing the path.
     */
    public EntityAIAttackMelee(EntityCreature creature, double speedIn, boolean useLongMemory) {
        this.attacker = creature;
        this.speedTowardsTarget = speedIn;
        setMutexBits(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = attacker.getAttackTarget();
        return target != null && target.isEntityAlive();
    }

    @Override
    public void func_75249_e() { attacker.getNavigator().tryMoveToEntityLiving(attacker.getAttackTarget(), speedTowardsTarget); }

    @Override
    public void func_75251_c() { attacker.getNavigator().clearPath(); }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = attacker.getAttackTarget();
        if (target == null) return;
        attacker.getNavigator().tryMoveToEntityLiving(target, speedTowardsTarget);
        attackTick = Math.max(attackTick - 1, 0);
        double reach = attacker.width * 2.0F * attacker.width * 2.0F + target.width;
        if (attacker.getDistanceSq(target) <= reach && attackTick <= 0) {
            attackTick = 20;
            // The game also swings the main arm here; the stub doesn't.
            attacker.attackEntityAsMob(target);
        }
    }
}
