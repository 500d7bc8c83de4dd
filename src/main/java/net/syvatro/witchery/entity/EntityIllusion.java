/*
 * Defines the shared base for phantom mobs bound to one player by UUID. Whoever creates the mob
 * sets the victim, each server tick aims the mob at that player or removes it, and its melee hit
 * swaps damage for a nausea effect. Any damage that has an attacking entity removes it at once.
 * The victim id is written to and read from saved data under one key, so the binding survives a
 * reload.
 */
package net.syvatro.witchery.entity;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A phantom sent to haunt one victim: it hunts only that player, frightens rather than wounds,
 * vanishes at the first blow and fades when its victim is gone. It drops nothing.
 */
public abstract class EntityIllusion extends net.minecraft.entity.monster.EntityMob {
    /**
     * Null until setVictimId is called or a saved id is read. While it is null, the first server
     * tick removes the mob.
     */
    private UUID victimId;

    public EntityIllusion(World world) {
        super(world);
        experienceValue = 0;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        // Melee attack goal at speed 1.0 that keeps its target in memory even out of sight.
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    public UUID getVictimId() {
        return victimId;
    }

    public void setVictimId(UUID victimId) {
        this.victimId = victimId;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (!field_70170_p.field_72995_K) {
            // Resolves the player only if they are loaded in this world, so a null id and an
            // absent player both give null.
            EntityPlayer victim = victimId == null ? null : field_70170_p.func_152378_a(victimId);

            // Without its victim nearby the illusion has no reason to be.
            if (victim == null || victim.func_70068_e(this) > 64 * 64 || field_70173_aa > 1200) {
                // Removal has three causes: no victim, a victim more than 64 blocks away (the
                // squared distance is compared against 4096), or more than 1200 ticks alive, one
                // minute at twenty ticks per second.
                func_70106_y();
            } else if (func_70638_az() != victim) {
                // Re-targets only when the target differs, so a switch made by other AI is undone
                // on the next tick.
                func_70624_b(victim);
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The blow is imagined: the victim reels, but takes no wound.
        if (target instanceof EntityPlayer) {
            ((EntityPlayer) target).func_70690_d(new PotionEffect(MobEffects.field_76431_k, 100, 0));
        }
        // Returning true reports the hit as landed even though no damage was dealt. A non-player
        // target gets nothing at all.
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Damage with an attacker entity, including a projectile whose true source is an entity,
        // removes the illusion instead of hurting it. Sourceless damage such as a fall goes
        // through normal handling.
        if (source.func_76346_g() != null) {
            func_70106_y();
            return true;
        }
        return super.func_70097_a(source, damage);
    }

    @Override
    protected boolean func_70692_ba() {
        // Lets the game despawn it like an ordinary hostile mob.
        return true;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Writes the id only when set. The read checks for the key, so a mob saved without a
        // victim loads with null and is removed on its first server tick.
        if (victimId != null) compound.setUniqueId("Victim", victimId);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.hasUniqueId("Victim")) victimId = compound.getUniqueId("Victim");
    }
}
