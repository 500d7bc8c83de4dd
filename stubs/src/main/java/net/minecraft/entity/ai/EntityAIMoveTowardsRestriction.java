// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMoveTowardsRestriction.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Walks a mob that strayed from its home area back towards it. */
public class EntityAIMoveTowardsRestriction extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityCreature creature;
    private final double movementSpeed;
    private Vec3d target;

    public EntityAIMoveTowardsRestriction(EntityCreature creatureIn, double speedIn) {
        this.creature = creatureIn;
        this.movementSpeed = speedIn;
        setMutexBits(1);
    }

    @Override
    public boolean func_75250_a() {
        if (creature.isWithinHomeDistanceCurrentPosition()) return false;
        BlockPos home = creature.getHomePosition();
        target = RandomPositionGenerator.findRandomTargetBlockTowards(creature, 16, 7, new Vec3d(home.getX(), home.getY(), home.getZ()));
        return target != null;
    }

    @Override
    public boolean func_75253_b() { return !creature.getNavigator().noPath(); }

    @Override
    public void func_75249_e() { creature.getNavigator().tryMoveToXYZ(target.x, target.y, target.z, movementSpeed); }
}
