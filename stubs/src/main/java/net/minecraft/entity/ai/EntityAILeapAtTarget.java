// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAILeapAtTarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/** Leaps at an attack target two to four blocks away. */
public class EntityAILeapAtTarget extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityLiving leaper;
    private final float leapMotionY;
    private EntityLivingBase target;

    public EntityAILeapAtTarget(EntityLiving leapingEntity, float leapMotionYIn) {
        this.leaper = leapingEntity;
        this.leapMotionY = leapMotionYIn;
        setMutexBits(5);
    }

    @Override
    public boolean func_75250_a() {
        target = leaper.getAttackTarget();
        if (target == null || !leaper.onGround) return false;
        double d = leaper.getDistanceSq(target);
        return d >= 4.0D && d <= 16.0D && leaper.getRNG().nextInt(5) == 0;
    }

    @Override
    public boolean func_75253_b() { return !leaper.onGround; }

    @Override
    public void func_75249_e() {
        double dx = target.posX - leaper.posX, dz = target.posZ - leaper.posZ;
        double d = Math.sqrt(dx * dx + dz * dz);
        // The game skips the push for near-zero d and keeps a fifth of horizontal motion; the stub
        // does neither.
        leaper.addVelocity(dx / d * 0.4D, leapMotionY - leaper.motionY, dz / d * 0.4D);
    }
}
