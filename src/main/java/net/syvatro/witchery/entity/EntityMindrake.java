/*
 * Defines a passive creature with swim, wander and look goals but no attack. When it takes damage
 * on the server, a living attacker gets a nausea effect unless that attacker is a player wearing
 * earmuffs. The damage is then passed on to normal handling, so the mindrake is hurt either way.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.item.ItemEarmuffs;

/**
 * A mindrake: a harmless cousin of the mandrake, but whoever strikes it hears its scream and
 * reels, unless wearing earmuffs.
 */
public class EntityMindrake extends EntityCreature {
    public EntityMindrake(World world) {
        super(world);
        setSize(0.6F, 0.8F);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        // Wanders at 0.8 times its movement speed while avoiding water; no attack goal is added.
        field_70714_bg.func_75776_a(3, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(4, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        // Sets 10 health and 0.5 movement speed. No attack damage is set because it never attacks.
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Only the true source counts, so with a projectile it is the shooter who reels. Damage
        // with no living source, such as a fall, skips the effect.
        if (!field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase attacker = (EntityLivingBase) source.func_76346_g();
            // Non-player attackers always get the effect; a player escapes it only when isHelmWorn
            // reports earmuffs.
            if (!(attacker instanceof EntityPlayer) || !ItemEarmuffs.isHelmWorn((EntityPlayer) attacker)) {
                // Nausea at amplifier 1 for 300 ticks, fifteen seconds.
                attacker.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 300, 1));
            }
        }
        // Runs after the effect is given, so the attacker reels even if the damage is then
        // refused.
        return super.func_70097_a(source, damage);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_189105_bM;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_189105_bM;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187553_bI;
    }
}
