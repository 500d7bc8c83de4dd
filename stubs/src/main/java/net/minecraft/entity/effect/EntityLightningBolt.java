// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.effect.EntityLightningBolt.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A bolt that lasts a few ticks; on its first tick it strikes the entities around it. */
public class EntityLightningBolt extends net.minecraft.entity.effect.EntityWeatherEffect {
    private final boolean effectOnly;
    private int lightningState = 2;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(worldIn);
        this.effectOnly = effectOnlyIn;
        setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (lightningState == 2 && !effectOnly && world != null && !world.isRemote) {
            for (Entity entity : world.getEntitiesWithinAABBExcludingEntity(this, getEntityBoundingBox().grow(3.0D, 6.0D, 3.0D))) {
                entity.attackEntityFrom(DamageSource.LIGHTNING_BOLT, 5.0F);
                entity.setFire(8);
            }
        }
        if (--lightningState < 0) setDead();
    }
}
