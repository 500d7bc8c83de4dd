/*
 * A small fireball that handles impacts only where field_72995_K is false. It deals 6 damage to
 * the entity it hits and calls func_70015_d(5) on it. The damage is credited to the shooter as mob
 * damage, or is MAGIC when there is no shooter. Any impact other than on the shooter then calls
 * func_70106_y.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * A ball of soulfire: it burns the soul rather than the body, so even fire-proof creatures take
 * its damage. It sets nothing else alight.
 */
public class EntitySoulfire extends EntityFireball {
    public EntitySoulfire(World world) {
        super(world);
        setSize(0.3125F, 0.3125F);
    }

    public EntitySoulfire(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        // Client copies return here, so they neither deal damage nor end the ball themselves.
        if (field_70170_p.field_72995_K) return;

        if (result.field_72313_a == RayTraceResult.Type.ENTITY && result.field_72308_g != null) {
            // Returning before func_70106_y lets the ball fly on instead of ending inside its own
            // shooter's box.
            if (result.field_72308_g == shootingEntity) return;

            DamageSource source = shootingEntity == null ? DamageSource.MAGIC : DamageSource.causeMobDamage(shootingEntity);
            result.field_72308_g.func_70097_a(source, 6.0F);
            result.field_72308_g.func_70015_d(5);
        }

        // Block hits and entity hits both reach this call.
        func_70106_y();
    }
}
