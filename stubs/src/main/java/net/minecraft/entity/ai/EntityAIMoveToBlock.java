// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMoveToBlock.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Looks for a block that suits (shouldMoveTo) within range and walks to it. */
public abstract class EntityAIMoveToBlock extends net.minecraft.entity.ai.EntityAIBase {
    protected final EntityCreature creature;
    private final double movementSpeed;
    private final int searchLength;
    protected int runDelay;
    protected BlockPos destinationBlock = BlockPos.ORIGIN;

    public EntityAIMoveToBlock(EntityCreature creature, double speedIn, int length) {
        this.creature = creature;
        this.movementSpeed = speedIn;
        this.searchLength = length;
        setMutexBits(5);
    }

    protected abstract boolean shouldMoveTo(World worldIn, BlockPos pos);

    @Override
    public boolean func_75250_a() {
        if (runDelay > 0) {
            --runDelay;
            return false;
        }
        runDelay = 200 + creature.getRNG().nextInt(200);
        return searchForDestination();
    }

    @Override
    public boolean func_75253_b() { return shouldMoveTo(creature.world, destinationBlock) && !creature.getNavigator().noPath(); }

    @Override
    public void func_75249_e() {
        creature.getNavigator().tryMoveToXYZ(destinationBlock.getX() + 0.5D, destinationBlock.getY() + 1, destinationBlock.getZ() + 0.5D, movementSpeed);
    }

    /**
     * Takes the first match of a corner-to-corner scan, while Minecraft searches outward in rings
     * from the mob.
     */
    private boolean searchForDestination() {
        BlockPos origin = new BlockPos(creature.posX, creature.posY, creature.posZ);
        for (int dy = -1; dy <= 1; ++dy) {
            for (int dx = -searchLength; dx <= searchLength; ++dx) {
                for (int dz = -searchLength; dz <= searchLength; ++dz) {
                    BlockPos pos = origin.add(dx, dy, dz);
                    if (creature.isWithinHomeDistanceFromPosition(pos) && shouldMoveTo(creature.world, pos)) {
                        destinationBlock = pos;
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
