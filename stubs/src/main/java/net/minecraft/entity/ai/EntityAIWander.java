// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWander.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

/** Now and then walks to a random spot nearby. */
public class EntityAIWander extends net.minecraft.entity.ai.EntityAIBase {
    protected final EntityCreature entity;
    protected final double speed;
    protected int executionChance = 120;
    protected double x, y, z;

    public EntityAIWander(EntityCreature creature, double speedIn) {
        this.entity = creature;
        this.speed = speedIn;
        setMutexBits(1);
    }

    protected Vec3d getPosition() { return RandomPositionGenerator.findRandomTarget(entity, 10, 7); }

    @Override
    public boolean func_75250_a() {
        // Minecraft also skips wandering once the mob has been idle 100 ticks and has a forced-run
        // flag.
        if (entity.getRNG().nextInt(executionChance) != 0) return false;
        Vec3d target = getPosition();
        if (target == null) return false;
        x = target.x; y = target.y; z = target.z;
        return true;
    }

    @Override
    public boolean func_75253_b() { return !entity.getNavigator().noPath(); }

    @Override
    public void func_75249_e() { entity.getNavigator().tryMoveToXYZ(x, y, z, speed); }

    public void setExecutionChance(int chance) { executionChance = chance; }
}
