// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWanderAvoidWater.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Wanders, but not into water. */
public class EntityAIWanderAvoidWater extends net.minecraft.entity.ai.EntityAIWander {
    public EntityAIWanderAvoidWater(EntityCreature creature, double speedIn) {
        super(creature, speedIn);
    }

    @Override
    protected Vec3d getPosition() {
        Vec3d target = super.getPosition();
        return target == null || entity.world.getBlockState(new BlockPos(target)).getMaterial().isLiquid() ? null : target;
    }
}
