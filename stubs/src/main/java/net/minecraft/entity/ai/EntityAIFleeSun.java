// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIFleeSun.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** A burning mob in daylight walks to a nearby spot without sky above. */
public class EntityAIFleeSun extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityCreature creature;
    private final double movementSpeed;
    private Vec3d shelter;

    public EntityAIFleeSun(EntityCreature creature, double movementSpeed) {
        this.creature = creature;
        this.movementSpeed = movementSpeed;
        setMutexBits(1);
    }

    @Override
    public boolean func_75250_a() {
        // Unlike the game's task, this stub doesn't skip a mob wearing a helmet; any burning mob
        // in daylight under open sky qualifies.
        if (!creature.world.isDaytime() || !creature.isBurning() || !creature.world.canSeeSky(new BlockPos(creature.posX, creature.posY, creature.posZ))) return false;
        for (int i = 0; i < 10; ++i) {
            BlockPos pos = new BlockPos(creature.posX, creature.posY, creature.posZ).add(creature.getRNG().nextInt(20) - 10, creature.getRNG().nextInt(6) - 3, creature.getRNG().nextInt(20) - 10);
            if (!creature.world.canSeeSky(pos)) {
                shelter = new Vec3d(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_75253_b() { return !creature.getNavigator().noPath(); }

    @Override
    public void func_75249_e() { creature.getNavigator().tryMoveToXYZ(shelter.x, shelter.y, shelter.z, movementSpeed); }
}
