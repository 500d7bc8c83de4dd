/*
 * An undead summon that is set obscured when func_180482_a runs and, after each parent update,
 * passes isObscured() to func_82142_c. While obscured it turns away any damage whose func_76346_g
 * is a player, returning false before the parent sees it. All other damage goes through normally.
 * The obscured flag is kept through setObscured and isObscured on EntitySummonedUndead. The
 * spectre wanders avoiding water, melees, targets whoever hurt it and then the nearest player, and
 * plays its own ambient, hurt and death sounds.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A spectre rises obscured: it is hidden and can't be hurt by players until a revealing brew
 * uncovers it.
 */
public class EntitySpectre extends EntitySummonedUndead {
    public EntitySpectre(World world) {
        super(world);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(3, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(4, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));
        // The true flag lets the spectre call nearby creatures of its kind into a fight against
        // whoever hurt it.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Health 30, speed 0.3 and attack 4 are set after the parent registers the attributes.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        // The flag is set before the parent call, so the spectre is obscured from its first
        // update. Spectres that never pass through this method are not obscured here.
        setObscured(true);
        return super.func_180482_a(difficulty, data);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // While obscured the spectre is unseen.
        func_82142_c(isObscured());
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Players can't touch an obscured spectre.
        if (isObscured() && source.func_76346_g() instanceof EntityPlayer) return false;
        // This is reached by every non-player source, and by players once the spectre is no longer
        // obscured.
        return super.func_70097_a(source, damage);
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
