// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAITarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/** A task that picks the mob's attack target; it goes on while the target lives and stays in range. */
public abstract class EntityAITarget extends net.minecraft.entity.ai.EntityAIBase {
    protected final EntityCreature taskOwner;
    protected boolean shouldCheckSight;
    protected EntityLivingBase target;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this.taskOwner = creature;
        this.shouldCheckSight = checkSight;
    }

    protected double getTargetDistance() {
        return taskOwner.getEntityAttribute(SharedMonsterAttributes.FOLLOW_RANGE).getAttributeValue();
    }

    /**
     * Unlike Minecraft, no team, sight or home-area check is made here, so shouldCheckSight has no
     * effect.
     */
    protected boolean isSuitableTarget(EntityLivingBase candidate) {
        if (candidate == null || candidate == taskOwner || !candidate.isEntityAlive()) return false;
        return !(candidate instanceof EntityPlayer) || !((EntityPlayer) candidate).capabilities.disableDamage;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase current = taskOwner.getAttackTarget();
        if (current == null) current = target;
        double range = getTargetDistance();
        return isSuitableTarget(current) && taskOwner.getDistanceSq(current) <= range * range;
    }

    @Override
    public void func_75249_e() { taskOwner.setAttackTarget(target); }

    @Override
    public void func_75251_c() {
        taskOwner.setAttackTarget(null);
        target = null;
    }
}
