// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIWatchClosest.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Now and then watches the nearest entity of a class within range. */
public class EntityAIWatchClosest extends net.minecraft.entity.ai.EntityAIBase {
    protected final EntityLiving entity;
    protected final Class<? extends Entity> watchedClass;
    protected final float maxDistance;
    protected Entity closestEntity;
    private int lookTime;

    public EntityAIWatchClosest(EntityLiving entityIn, Class<? extends Entity> watchTargetClass, float maxDistanceIn) {
        this.entity = entityIn;
        this.watchedClass = watchTargetClass;
        this.maxDistance = maxDistanceIn;
        setMutexBits(2);
    }

    @Override
    public boolean func_75250_a() {
        if (entity.getRNG().nextFloat() >= 0.02F) return false;
        // Minecraft watches the mob's attack target first when it has one, while this stub always
        // scans for the nearest entity.
        closestEntity = null;
        for (Entity other : entity.world.getEntitiesWithinAABB(watchedClass, entity.getEntityBoundingBox().grow(maxDistance, 3.0D, maxDistance))) {
            if (other != entity && (closestEntity == null || entity.getDistanceSq(other) < entity.getDistanceSq(closestEntity))) closestEntity = other;
        }
        return closestEntity != null;
    }

    @Override
    public boolean func_75253_b() { return closestEntity.isEntityAlive() && entity.getDistanceSq(closestEntity) <= maxDistance * maxDistance && lookTime > 0; }

    @Override
    public void func_75249_e() { lookTime = 40 + entity.getRNG().nextInt(40); }

    @Override
    public void func_75251_c() { closestEntity = null; }

    @Override
    public void func_75246_d() {
        entity.getLookHelper().setLookPositionWithEntity(closestEntity, 10.0F, entity.getVerticalFaceSpeed());
        --lookTime;
    }
}
