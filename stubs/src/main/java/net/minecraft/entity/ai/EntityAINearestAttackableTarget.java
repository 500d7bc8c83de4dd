// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAINearestAttackableTarget.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import java.util.List;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Targets the nearest entity of the class within follow range (that the predicate accepts). */
public class EntityAINearestAttackableTarget<T extends net.minecraft.entity.EntityLivingBase> extends net.minecraft.entity.ai.EntityAITarget {
    protected final Class<T> targetClass;
    private final int targetChance;
    protected final Predicate<? super T> targetEntitySelector;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, 10, checkSight, false, null);
    }

    /**
     * onlyNearby is ignored in this stub, while Minecraft uses it to keep only targets the mob can
     * reach.
     */
    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> targetSelector) {
        super(creature, checkSight);
        this.targetClass = classTarget;
        this.targetChance = chance;
        this.targetEntitySelector = targetSelector;
        setMutexBits(1);
    }

    @Override
    public boolean func_75250_a() {
        if (targetChance > 0 && taskOwner.getRNG().nextInt(targetChance) != 0) return false;
        double range = getTargetDistance();
        List<T> candidates = taskOwner.world.getEntitiesWithinAABB(targetClass, taskOwner.getEntityBoundingBox().grow(range, 4.0D, range));
        T nearest = null;
        for (T candidate : candidates) {
            if (!isSuitableTarget(candidate) || targetEntitySelector != null && !targetEntitySelector.apply(candidate)) continue;
            if (nearest == null || taskOwner.getDistanceSq(candidate) < taskOwner.getDistanceSq(nearest)) nearest = candidate;
        }
        target = nearest;
        return nearest != null;
    }
}
