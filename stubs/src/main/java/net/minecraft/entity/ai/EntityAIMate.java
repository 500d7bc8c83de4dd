// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityAIMate.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;

/** An animal in love walks to another of its kind in love; after three seconds together they have a child. */
public class EntityAIMate extends net.minecraft.entity.ai.EntityAIBase {
    private final EntityAnimal animal;
    private final double moveSpeed;
    private EntityAnimal targetMate;
    private int spawnBabyDelay;

    public EntityAIMate(EntityAnimal animal, double speedIn) {
        this.animal = animal;
        this.moveSpeed = speedIn;
        setMutexBits(3);
    }

    @Override
    public boolean func_75250_a() {
        if (!animal.isInLove()) return false;
        targetMate = null;
        for (EntityAnimal other : animal.world.getEntitiesWithinAABB(animal.getClass(), animal.getEntityBoundingBox().grow(8.0D))) {
            if (animal.canMateWith(other) && (targetMate == null || animal.getDistanceSq(other) < animal.getDistanceSq(targetMate))) targetMate = other;
        }
        return targetMate != null;
    }

    @Override
    public boolean func_75253_b() { return targetMate.isEntityAlive() && targetMate.isInLove() && spawnBabyDelay < 60; }

    @Override
    public void func_75251_c() {
        targetMate = null;
        spawnBabyDelay = 0;
    }

    @Override
    public void func_75246_d() {
        animal.getNavigator().tryMoveToEntityLiving(targetMate, moveSpeed);
        if (++spawnBabyDelay >= 60 && animal.getDistanceSq(targetMate) < 9.0D) {
            // The game resets the parents only when a child is made, and also drops experience and
            // credits the breeding player; this stub resets them even when createChild gives null.
            EntityAgeable child = animal.createChild(targetMate);
            animal.setGrowingAge(6000);
            targetMate.setGrowingAge(6000);
            animal.resetInLove();
            targetMate.resetInLove();
            if (child != null) {
                child.setGrowingAge(-24000);
                child.setLocationAndAngles(animal.posX, animal.posY, animal.posZ, 0.0F, 0.0F);
                animal.world.spawnEntity(child);
            }
        }
    }
}
