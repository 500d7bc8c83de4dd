// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAISit.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityTameable;

/** Keeps a sitting pet in place. */
public class EntityAISit extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityTameable tameable;
    private boolean isSitting;

    public EntityAISit(EntityTameable entityIn) {
        this.tameable = entityIn;
        setMutexBits(5);
    }

    /**
     * Unlike the game's task, this skips its on-ground check and its owner checks.
     */
    @Override
    public boolean func_75250_a() { return tameable.isTamed() && !tameable.isInWater() && isSitting; }

    @Override
    public void func_75249_e() {
        tameable.getNavigator().clearPath();
        tameable.setSitting(true);
    }

    @Override
    public void func_75251_c() { tameable.setSitting(false); }

    public void func_75270_a(boolean sitting) { this.isSitting = sitting; }
    public void setSitting(boolean sitting) { func_75270_a(sitting); }
}
