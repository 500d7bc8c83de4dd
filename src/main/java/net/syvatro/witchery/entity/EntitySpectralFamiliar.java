/*
 * A tameable creature that lasts only for a countdown: lifetime starts at 1200, can be changed
 * through setLifetime, and is saved under "Lifetime". On the server each update decrements it and
 * calls func_70106_y once it reaches zero. While it lasts, it copies its owner's revenge target
 * into its own attack target, and the melee task then chases that target.
 * EntityAIDimensionalFollowOwner keeps it near the owner. It gives no experience and never
 * produces offspring.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner;

/**
 * A spectral familiar called to its owner's side for a while: it follows the owner, strikes at
 * whatever hurts the owner, and fades when its time is up. It leaves nothing behind.
 */
public class EntitySpectralFamiliar extends EntityTameable {
    /**
     * Counted down once per func_70636_d call on the server. A value of 1 ends the familiar on its
     * next call.
     */
    private int lifetime = 1200;

    public EntitySpectralFamiliar(World world) {
        super(world);
        setSize(0.8F, 0.8F);
        experienceValue = 0;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2D, true));
        // The follow task at 3 yields to attacking at 2, so the familiar breaks off following
        // while it has a target.
        field_70714_bg.func_75776_a(3, new EntityAIDimensionalFollowOwner(this, 1.0D, 10.0F, 2.0F));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        // The attack-damage attribute is registered here with a base of 4, and func_70652_k reads
        // it back as its strike damage.
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(4.0D);
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (!field_70170_p.field_72995_K) {
            // Pre-decrement: 1 becomes 0 and ends at once, and 0 or a negative value set through
            // setLifetime also ends on the next call. The return skips retargeting for a familiar
            // that is already ending.
            if (--lifetime <= 0) {
                func_70106_y();
                return;
            }

            EntityLivingBase owner = getOwner();
            // Checking against this stops the familiar targeting itself when it was the one that
            // hurt the owner.
            if (owner != null && owner.getRevengeTarget() != null && owner.getRevengeTarget() != this) {
                func_70624_b(owner.getRevengeTarget());
            }
        }
    }

    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // The damage is the attribute's current value, 4 unless modified, credited to the familiar
        // as mob damage.
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) {
        // Returning null means breeding produces no child.
        return null;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Lifetime", lifetime);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A missing key reads as 0, so a familiar saved without "Lifetime" ends on its first
        // server update.
        lifetime = compound.getInteger("Lifetime");
    }
}
