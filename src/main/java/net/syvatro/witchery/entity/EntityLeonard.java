/*
 * Defines a boss mob with a countdown of damage immunity. setInvulnerableStart loads 100 ticks,
 * each living update removes one, and while any remain every damage source except falling out of
 * the world is refused. The count is saved and reloaded, so a reload mid-countdown resumes it.
 * Landed hits also poison living targets, and the boss neither despawns nor reports itself as a
 * non-boss.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.util.EntityUtil;

/**
 * Leonard, master of the witches' sabbath: a boss that can be made invulnerable for a spell
 * while its summoning completes.
 */
public class EntityLeonard extends EntityMob {
    /**
     * Ticks left during which no damage takes; set when Leonard is summoned.
     */
    private int invulnerableTicks;

    public EntityLeonard(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        isImmuneToFire = true;
        experienceValue = 100;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
    }

    public void setInvulnerableStart() {
        // 100 ticks is five seconds at twenty ticks per second. Calling this again resets the
        // count rather than adding to it.
        invulnerableTicks = 100;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Stops at zero, so the count never goes negative.
        if (invulnerableTicks > 0) --invulnerableTicks;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Out-of-world damage is let through so the void can still kill Leonard during the
        // countdown. Refused damage returns false, meaning no hit.
        if (invulnerableTicks > 0 && source != DamageSource.OUT_OF_WORLD) return false;
        return super.func_70097_a(source, damage);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Poison at amplifier 1, the second level, for 100 ticks, given only on a landed hit
        // against a living target.
        if (hit && target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.POISON, 100, 1));
        }
        return hit;
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Stores the tick count under the same key the base entity uses for its invulnerable flag;
        // the read below accounts for that.
        compound.setInteger("Invulnerable", invulnerableTicks);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A save without the key reads as 0, so it loads with no countdown.
        invulnerableTicks = compound.getInteger("Invulnerable");
        // The base entity has just read this count as its lasting invulnerable flag: only the count holds.
        setEntityInvulnerable(false);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_LEONARD_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_LEONARD_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_LEONARD_DEATH;
    }
}
