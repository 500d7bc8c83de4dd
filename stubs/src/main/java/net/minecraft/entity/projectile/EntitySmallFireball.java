// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntitySmallFireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A small fireball: it burns the entity it hits for 5 damage and 5 seconds, or lights the block face it hits. */
public class EntitySmallFireball extends EntityFireball {
    public EntitySmallFireball(World worldIn) {
        super(worldIn);
        setSize(0.3125F, 0.3125F);
    }

    public EntitySmallFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn, shooter, accelX, accelY, accelZ);
        setSize(0.3125F, 0.3125F);
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if (world.isRemote) return;
        if (result.entityHit != null) {
            if (!result.entityHit.isImmuneToFire
                    && result.entityHit.attackEntityFrom(new EntityDamageSourceIndirect("onFire", this, shootingEntity).setFireDamage(), 5.0F)) {
                result.entityHit.setFire(5);
            }
        } else if (result.getBlockPos() != null && result.sideHit != null) {
            BlockPos pos = result.getBlockPos().offset(result.sideHit);
            if (world.isAirBlock(pos)) world.setBlockState(pos, Blocks.FIRE.getDefaultState());
        }
        setDead();
    }
}
