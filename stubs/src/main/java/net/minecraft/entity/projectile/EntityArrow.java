// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.projectile.EntityArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** An arrow: it flies, hurts the entity it hits by its speed times its damage, and sticks in blocks. */
public abstract class EntityArrow extends net.minecraft.entity.Entity implements net.minecraft.entity.IProjectile {
    public Entity shootingEntity;
    public PickupStatus pickupStatus = PickupStatus.DISALLOWED;
    protected boolean inGround;
    private double damage = 2.0D;
    private int knockbackStrength;
    private boolean critical;
    private int ticksInAir;

    public EntityArrow(World worldIn) {
        super(worldIn);
        setSize(0.5F, 0.5F);
    }

    public EntityArrow(World worldIn, double x, double y, double z) {
        this(worldIn);
        setPosition(x, y, z);
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter) {
        this(worldIn, shooter.posX, shooter.posY + shooter.getEyeHeight() - 0.1D, shooter.posZ);
        this.shootingEntity = shooter;
        if (shooter instanceof EntityPlayer) pickupStatus = PickupStatus.ALLOWED;
    }

    protected abstract ItemStack getArrowStack();

    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        shoot(x, y, z, velocity, inaccuracy);
        setMotion(motionX + shooter.motionX, motionY + (shooter.onGround ? 0.0D : shooter.motionY), motionZ + shooter.motionZ);
    }
    public void setAim(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) { func_184547_a(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy); }

    public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) { func_184547_a(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy); }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + rand.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + rand.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + rand.nextGaussian() * 0.0075D * inaccuracy;
        setMotion(x * velocity, y * velocity, z * velocity);
        field_70177_z = prevRotationYaw = (float) Math.toDegrees(Math.atan2(x, z));
        field_70125_A = prevRotationPitch = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }

    public void func_70239_b(double damageIn) { damage = damageIn; }
    public void setDamage(double damageIn) { func_70239_b(damageIn); }
    public double func_70242_d() { return damage; }
    public double getDamage() { return func_70242_d(); }
    public void func_70240_a(int strength) { knockbackStrength = strength; }
    public void setKnockbackStrength(int strength) { func_70240_a(strength); }
    public void func_70243_d(boolean criticalIn) { critical = criticalIn; }
    public void setIsCritical(boolean criticalIn) { func_70243_d(criticalIn); }
    public boolean getIsCritical() { return critical; }

    /** An entity hit takes speed times damage (more if critical); a block hit leaves the arrow stuck. */
    protected void onHit(RayTraceResult result) {
        Entity target = result.entityHit;
        if (target != null) {
            double speed = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
            int amount = (int) Math.ceil(speed * damage);
            if (critical) amount += rand.nextInt(amount / 2 + 2);
            DamageSource source = DamageSource.causeArrowDamage(this, shootingEntity == null ? this : shootingEntity);
            // The knockback strength is stored but never applied here, while the real arrow pushes
            // a living target back by it.
            if (target.attackEntityFrom(source, amount)) {
                if (target instanceof EntityLivingBase) arrowHit((EntityLivingBase) target);
                setDead();
            } else {
                setMotion(motionX * -0.1D, motionY * -0.1D, motionZ * -0.1D);
            }
        } else {
            // The real arrow moves to the hit point and starts shaking; here it just stops where
            // it is.
            inGround = true;
            setMotion(0.0D, 0.0D, 0.0D);
        }
    }

    protected void arrowHit(EntityLivingBase living) { }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Once stuck, the arrow stays stuck for good here, while the real arrow despawns after
        // 1200 ticks in the ground and falls again if its block is removed.
        if (inGround || world == null) return;
        ++ticksInAir;
        RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, ticksInAir >= 5, shootingEntity);
        if (hit != null) {
            onHit(hit);
            if (isDead || inGround) return;
        }
        setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        float drag = isInWater() ? 0.6F : 0.99F;
        setMotion(motionX * drag, motionY * drag - 0.05D, motionZ * drag);
    }

    /** A player walking over a stuck arrow that may be picked up gets it. */
    @Override
    public void func_70100_b_(EntityPlayer player) {
        if (world == null || world.isRemote || !inGround) return;
        boolean taken = pickupStatus == PickupStatus.ALLOWED && player.inventory.addItemStackToInventory(getArrowStack())
                || pickupStatus == PickupStatus.CREATIVE_ONLY && player.isCreative();
        if (taken) setDead();
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setByte("inGround", (byte) (inGround ? 1 : 0));
        compound.setByte("pickup", (byte) pickupStatus.ordinal());
        compound.setDouble("damage", damage);
        compound.setBoolean("crit", critical);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        inGround = compound.getByte("inGround") == 1;
        if (compound.hasKey("damage", 99)) damage = compound.getDouble("damage");
        if (compound.hasKey("pickup", 99)) pickupStatus = PickupStatus.getByOrdinal(compound.getByte("pickup"));
        critical = compound.getBoolean("crit");
    }

    public static enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;

        public static PickupStatus getByOrdinal(int ordinal) {
            return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
        }
    }
}
