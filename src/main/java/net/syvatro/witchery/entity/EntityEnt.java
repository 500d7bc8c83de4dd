/*
 * Defines a melee mob with base attribute values 150, 0.25 and 10. Its only target task is
 * EntityAIHurtByTarget, so no task here sends it after players. A landed hit adds 0.6 to the
 * target's field_70181_x, and its drops are logs plus saplings.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.init.Blocks;

/**
 * An ent, woken from a log: slow and heavy-handed, it flings what it strikes into the air and
 * leaves wood and saplings behind.
 */
public class EntityEnt extends EntityMob {
    public EntityEnt(World world) {
        super(world);
        setSize(1.2F, 3.0F);
        experienceValue = 20;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // The only target task: a target comes from being hurt, not from any search for players.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(150.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Only a landed hit adds the lift, 0.6 in field_70181_x, against the demon's 0.4.
        if (hit) target.field_70181_x += 0.6D;
        return hit;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Logs are 2 + nextInt(3 + looting), so 2 to 4 + looting; saplings are 1 to 2, and looting
        // does not change them.
        func_70099_a(new ItemStack(Blocks.LOG, 2 + field_70146_Z.nextInt(3 + looting)), 0.0F);
        func_70099_a(new ItemStack(Blocks.SAPLING, 1 + field_70146_Z.nextInt(2)), 0.0F);
    }
}
