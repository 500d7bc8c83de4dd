// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIHurtByTarget.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Targets whatever last hurt the mob (unless it is of an excluded class). */
public class EntityAIHurtByTarget extends net.minecraft.entity.ai.EntityAITarget {
    private final Class<?>[] excludedReinforcementTypes;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        super(creature, true);
        this.excludedReinforcementTypes = excludedReinforcementTypes;
        setMutexBits(1);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase attacker = taskOwner.getRevengeTarget();
        if (!isSuitableTarget(attacker)) return false;
        for (Class<?> excluded : excludedReinforcementTypes) if (excluded.isInstance(attacker)) return false;
        target = attacker;
        return true;
    }
}
