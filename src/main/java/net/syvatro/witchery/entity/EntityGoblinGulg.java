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
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * Gulg, the goblins' god of war: summoned beside Mog, it fights whoever called them.
 */
public class EntityGoblinGulg extends EntityMob {
    public EntityGoblinGulg(World world) {
        super(world);
        setSize(0.8F, 1.8F);
        experienceValue = 50;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12.0D);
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
    protected void func_70628_a(boolean recentlyHit, int looting) {
        func_70099_a(new ItemStack(Items.GOLD_INGOT, 2 + field_70146_Z.nextInt(3 + looting)), 0.0F);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_GOBLIN_GULG_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_GOBLIN_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_GOBLIN_DEATH;
    }
}
