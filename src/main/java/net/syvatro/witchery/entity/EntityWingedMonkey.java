/*
 * Builds a small tameable creature from a fixed task list, three attribute bases and a per-tick
 * update that runs after the superclass's. Each tick it caps downward speed and, while
 * field_70170_p.field_72995_K is false, hands its owner's revenge target to func_70624_b, while
 * EntityAIHurtByTarget in the second list answers the monkey's own attackers. Following is left to
 * EntityAIDimensionalFollowOwner, which engages once the owner is 10 blocks away, stops within 2,
 * and puts the monkey at the owner's position from 12 blocks or from another dimension.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A winged monkey: on its wings it falls gently and takes no fall damage. One bound to an owner
 * follows the owner everywhere and goes for whatever hurts the owner.
 */
public class EntityWingedMonkey extends EntityTameable {
    public EntityWingedMonkey(World world) {
        super(world);
        setSize(0.6F, 0.8F);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2D, true));
        field_70714_bg.func_75776_a(3, new EntityAIDimensionalFollowOwner(this, 1.0D, 10.0F, 2.0F));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        // Attack damage is registered here rather than only looked up, so the attribute exists on
        // this creature before its base of 3 is set.
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(3.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Spread wings slow every fall.
        if (!onGround && motionY < -0.1D) motionY = -0.1D;

        if (!field_70170_p.field_72995_K) {
            EntityLivingBase owner = getOwner();
            // The revenge target is passed on only when it isn't the monkey itself, so a monkey
            // that hurt its own owner doesn't pick itself.
            if (owner != null && owner.getRevengeTarget() != null && owner.getRevengeTarget() != this) {
                func_70624_b(owner.getRevengeTarget());
            }
        }
    }

    /**
     * Left empty, so neither the fall distance nor the multiplier has any effect on the monkey.
     */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
    }

    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        // The damage is the attribute's current value, so anything that changes that attribute
        // changes the bite; the result is whether the target took the hit.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) {
        // No mate ever yields a child.
        return null;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_MONKEY_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_MONKEY_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_MONKEY_DEATH;
    }
}
