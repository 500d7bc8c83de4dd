/*
 * Sets up a hostile mob that wanders, strikes back at whoever hurts it and seeks out EntityWitch
 * in melee, with base health 30, speed 0.3 and a third attribute at 5. It plays a sound when it is
 * first set up, and on death it may drop arrows.
 */
package net.syvatro.witchery.entity;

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
import net.syvatro.witchery.init.WitcherySounds;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.world.DifficultyInstance;

/**
 * A witch hunter: it hunts witches, and anyone who raises a hand against it.
 */
public class EntityWitchHunter extends EntityMob {
    public EntityWitchHunter(World world) {
        super(world);
        experienceValue = 10;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // In the second list, striking back is numbered 1, ahead of the witch search at 2.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityWitch.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // A coin flip decides whether anything drops; if it does, the count is 1 plus nextInt(3 +
        // looting), so 1 to 3 arrows with no looting and 1 to 5 with looting 2.
        if (field_70146_Z.nextInt(2) == 0) func_70099_a(new ItemStack(Items.ARROW, 1 + field_70146_Z.nextInt(3 + looting)), 0.0F);
    }

    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        // The sound plays before the superclass finishes its setup, and the superclass's result is
        // returned unchanged.
        func_184185_a(WitcherySounds.ENTITY_HUNTER_COMING, 1.0F, 1.0F);
        return super.func_180482_a(difficulty, data);
    }
}
