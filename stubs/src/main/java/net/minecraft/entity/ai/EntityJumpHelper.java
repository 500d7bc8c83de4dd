// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityJumpHelper.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Asks the mob to jump on its next movement. */
public class EntityJumpHelper {
    private final EntityLiving entity;
    protected boolean isJumping;

    public EntityJumpHelper(EntityLiving entityIn) { this.entity = entityIn; }

    public void setJumping() { isJumping = true; }

    public void doJump() {
        entity.setJumping(isJumping);
        isJumping = false;
    }
}
