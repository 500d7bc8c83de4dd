// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityCreature.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A mob that walks: a path and an optional home area. */
public abstract class EntityCreature extends net.minecraft.entity.EntityLiving {
    private BlockPos homePosition = BlockPos.ORIGIN;
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World worldIn) {
        super(worldIn);
    }

    public boolean func_70781_l() { return !navigator.noPath(); }
    public boolean hasPath() { return func_70781_l(); }

    public float getBlockPathWeight(BlockPos pos) { return 0.0F; }

    public boolean isWithinHomeDistanceCurrentPosition() { return isWithinHomeDistanceFromPosition(getPosition()); }
    public boolean isWithinHomeDistanceFromPosition(BlockPos pos) {
        return maximumHomeDistance == -1.0F || homePosition.distanceSq(pos) < maximumHomeDistance * maximumHomeDistance;
    }
    public void setHomePosAndDistance(BlockPos pos, int distance) { homePosition = pos; maximumHomeDistance = distance; }
    public BlockPos getHomePosition() { return homePosition; }
    public float getMaximumHomeDistance() { return maximumHomeDistance; }
    public boolean hasHome() { return maximumHomeDistance != -1.0F; }
}
