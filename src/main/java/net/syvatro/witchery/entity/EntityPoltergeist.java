/*
 * Defines a summoned undead that wanders and picks a player target but has no attack goal. Its
 * harm comes from the living update, which every 40 ticks on the server throws one random nearby
 * item entity toward its target. The target comes from the hurt-by and nearest-player target
 * goals, which are registered alongside the movement goals.
 */
package net.syvatro.witchery.entity;

import java.util.List;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A poltergeist does no harm with its hands: it hurls the loose items around it at the player it
 * haunts.
 */
public class EntityPoltergeist extends EntitySummonedUndead {
    public EntityPoltergeist(World world) {
        super(world);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(3, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(4, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        // The first target goal picks whoever hurt it, the second the nearest visible player. With
        // no melee goal, the target is used only by the item throw.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Every two seconds one loose item within 8 blocks is flung at the target.
        if (!field_70170_p.field_72995_K && func_70638_az() != null && field_70173_aa % 40 == 0) {
            // The search box is the poltergeist's own bounding box grown by 8 blocks on every
            // side.
            List<EntityItem> items = field_70170_p.func_72872_a(EntityItem.class, func_174813_aQ().grow(8.0D));
            if (!items.isEmpty()) {
                // Picks one item at random; the empty check above keeps nextInt from getting a
                // zero bound.
                EntityItem item = items.get(field_70146_Z.nextInt(items.size()));
                double dx = func_70638_az().posX - item.posX;
                // Aims one block above the target's position.
                double dy = func_70638_az().posY + 1.0D - item.posY;
                double dz = func_70638_az().posZ - item.posZ;
                double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // A zero length means the item already sits at the aim point, and skipping it
                // avoids dividing by zero.
                if (length > 0.0D) {
                    // The new motion replaces any old motion: one block per tick along the unit
                    // vector, plus 0.2 upward. For an item 3 blocks west of the aim point at the
                    // same height, dx is 3, the length is 3, and the motion becomes 1.0, 0.2, 0.
                    item.motionX = dx / length;
                    item.motionY = dy / length + 0.2D;
                    item.motionZ = dz / length;
                }
            }
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_SPECTRE_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_SPECTRE_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_SPECTRE_DEATH;
    }
}
