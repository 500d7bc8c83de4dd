// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityFireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A fireball: it flies straight, speeding up by its acceleration each tick, and calls onImpact on what it hits. */
public abstract class EntityFireball extends net.minecraft.entity.Entity {
    public EntityLivingBase shootingEntity;
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;
    private int ticksInAir;

    public EntityFireball(World worldIn) {
        super(worldIn);
        setSize(1.0F, 1.0F);
    }

    public EntityFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(worldIn);
        setLocationAndAngles(x, y, z, field_70177_z, field_70125_A);
        setAcceleration(accelX, accelY, accelZ);
    }

    public EntityFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        this(worldIn, shooter.posX, shooter.posY, shooter.posZ, accelX, accelY, accelZ);
        this.shootingEntity = shooter;
    }

    private void setAcceleration(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0D) return;
        field_70232_b = x / length * 0.1D;
        field_70233_c = y / length * 0.1D;
        field_70230_d = z / length * 0.1D;
    }

    public double getAccelerationX() { return field_70232_b; }
    public void setAccelerationX(double v) { field_70232_b = v; }
    public double getAccelerationY() { return field_70233_c; }
    public void setAccelerationY(double v) { field_70233_c = v; }
    public double getAccelerationZ() { return field_70230_d; }
    public void setAccelerationZ(double v) { field_70230_d = v; }

    protected abstract void onImpact(RayTraceResult result);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The real fireball removes itself on the server once its shooter is dead or its chunk is
        // not loaded; this one keeps flying.
        if (world == null) return;
        ++ticksInAir;
        RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, ticksInAir >= 25, shootingEntity);
        if (hit != null) {
            onImpact(hit);
            if (isDead) return;
        }
        setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        float drag = isInWater() ? 0.8F : 0.95F;
        setMotion((motionX + field_70232_b) * drag, (motionY + field_70233_c) * drag, (motionZ + field_70230_d) * drag);
    }

    @Override
    public boolean canBeCollidedWith() { return true; }
}
