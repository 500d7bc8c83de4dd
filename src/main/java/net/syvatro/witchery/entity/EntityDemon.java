/*
 * Defines a fire-immune melee mob that turns on whoever hurts it and seeks the nearest player. It
 * keeps a swing counter in step on every copy: a melee attempt sets attackTimer to 10 and sends
 * status 4, and func_70103_a sets the same 10 wherever that status arrives. func_70636_d then
 * counts the timer down to 0. A landed hit passes 4 to func_70015_d on the target and adds 0.4 to
 * its field_70181_x.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A fire-proof brute from the nether: it swings both arms (the attack timer the model reads)
 * and sets what it strikes alight.
 */
public class EntityDemon extends EntityMob {
    /**
     * Ticks left in the current swing, from 10 down to 0; exposed through getAttackTimer.
     */
    private int attackTimer;

    public EntityDemon(World world) {
        super(world);
        setSize(1.0F, 2.9F);
        isImmuneToFire = true;
        experienceValue = 20;
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers take precedence: swimming, then chasing and striking, with wandering and
        // looking around only when those are idle.
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Retaliating against an attacker ranks ahead of seeking the nearest player.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(160.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
    }

    public int getAttackTimer() {
        return attackTimer;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (attackTimer > 0) --attackTimer;
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Set before the parent call, so the swing plays even when the blow misses.
        attackTimer = 10;
        // Status 4 starts the swing on the clients too.
        field_70170_p.func_72960_a(this, (byte) 4);

        boolean hit = super.func_70652_k(target);
        if (hit) {
            target.func_70015_d(4);
            target.field_70181_x += 0.4D;
        }
        return hit;
    }

    @Override
    public void func_70103_a(byte id) {
        if (id == 4) {
            attackTimer = 10;
        } else {
            // Any other status id keeps the parent's handling.
            super.func_70103_a(id);
        }
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Blaze powder comes to 1 to 2 + looting, so 1 to 2 with no looting.
        int count = 1 + field_70146_Z.nextInt(2 + looting);
        func_70099_a(new ItemStack(Items.BLAZE_POWDER, count), 0.0F);
        // The gold nugget needs both recentlyHit and a 1-in-4 roll.
        if (recentlyHit && field_70146_Z.nextInt(4) == 0) {
            func_70099_a(new ItemStack(Items.GOLD_NUGGET), 0.0F);
        }
    }
}
