// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityThrowable.
package net.minecraft.entity.projectile;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown thing (potions, brews): it flies under gravity and calls onImpact on what it hits. */
public abstract class EntityThrowable extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
    protected EntityLivingBase thrower;
    protected boolean inGround;
    private int ticksInAir;

    public EntityThrowable(World worldIn) {
        super(worldIn);
        setSize(0.25F, 0.25F);
    }

    public EntityThrowable(World worldIn, double x, double y, double z) {
        this(worldIn);
        setPosition(x, y, z);
    }

    public EntityThrowable(World worldIn, EntityLivingBase throwerIn) {
        this(worldIn, throwerIn.posX, throwerIn.posY + throwerIn.getEyeHeight() - 0.1D, throwerIn.posZ);
        this.thrower = throwerIn;
    }

    public EntityLivingBase getThrower() { return thrower; }

    public void func_184538_a(Entity entityThrower, float rotationPitchIn, float rotationYawIn, float pitchOffset, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(rotationYawIn)) * Math.cos(Math.toRadians(rotationPitchIn));
        double y = -Math.sin(Math.toRadians(rotationPitchIn + pitchOffset));
        double z = Math.cos(Math.toRadians(rotationYawIn)) * Math.cos(Math.toRadians(rotationPitchIn));
        shoot(x, y, z, velocity, inaccuracy);
        setMotion(motionX + entityThrower.motionX, motionY + (entityThrower.onGround ? 0.0D : entityThrower.motionY), motionZ + entityThrower.motionZ);
    }
    public void setHeadingFromThrower(Entity entityThrower, float rotationPitchIn, float rotationYawIn, float pitchOffset, float velocity, float inaccuracy) {
        func_184538_a(entityThrower, rotationPitchIn, rotationYawIn, pitchOffset, velocity, inaccuracy);
    }

    public void shoot(Entity entityThrower, float rotationPitchIn, float rotationYawIn, float pitchOffset, float velocity, float inaccuracy) {
        func_184538_a(entityThrower, rotationPitchIn, rotationYawIn, pitchOffset, velocity, inaccuracy);
    }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        Random r = rand;
        x = x / length + r.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + r.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + r.nextGaussian() * 0.0075D * inaccuracy;
        setMotion(x * velocity, y * velocity, z * velocity);
        field_70177_z = prevRotationYaw = (float) Math.toDegrees(Math.atan2(x, z));
        field_70125_A = prevRotationPitch = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }

    protected float getGravityVelocity() { return 0.03F; }

    protected abstract void onImpact(RayTraceResult result);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Here inGround is only set by loading, and after that the entity never moves again; the
        // real throwable despawns after 1200 ticks in the ground and moves on if the block goes.
        if (inGround || world == null) return;
        ++ticksInAir;
        RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, ticksInAir >= 5, thrower);
        if (hit != null) {
            onImpact(hit);
            if (isDead) return;
        }
        setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        float drag = isInWater() ? 0.8F : 0.99F;
        setMotion(motionX * drag, motionY * drag - getGravityVelocity(), motionZ * drag);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setByte("inGround", (byte) (inGround ? 1 : 0));
        if (thrower != null) compound.setUniqueId("owner", thrower.getUniqueID());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Only inGround is read back, so a loaded throwable has no thrower, unlike the real class,
        // which restores it from the saved owner.
        inGround = compound.getByte("inGround") == 1;
    }
}
