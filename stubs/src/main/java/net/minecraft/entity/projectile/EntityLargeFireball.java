// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityLargeFireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A large fireball: it hits the entity it strikes for 6 damage, then explodes with its explosion power, setting fires. */
public class EntityLargeFireball extends EntityFireball {
    public int explosionPower = 1;

    public EntityLargeFireball(World worldIn) {
        super(worldIn);
    }

    public EntityLargeFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn, shooter, accelX, accelY, accelZ);
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if (world.isRemote) return;
        if (result.entityHit != null) {
            result.entityHit.attackEntityFrom(new EntityDamageSourceIndirect("fireball", this, shootingEntity).setFireDamage(), 6.0F);
        }
        world.newExplosion(null, posX, posY, posZ, explosionPower, true, true);
        setDead();
    }
}
