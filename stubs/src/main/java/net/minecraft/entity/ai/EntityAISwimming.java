// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAISwimming.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Keeps the mob afloat: it jumps while in water. */
public class EntityAISwimming extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entityIn) {
        this.entity = entityIn;
        setMutexBits(4);
    }

    @Override
    public boolean func_75250_a() { return entity.isInWater(); }

    @Override
    public void func_75246_d() {
        if (entity.getRNG().nextFloat() < 0.8F) entity.getJumpHelper().setJumping();
    }
}
