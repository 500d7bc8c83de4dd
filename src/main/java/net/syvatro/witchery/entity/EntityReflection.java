/*
 * A hostile mob with a fixed size and 20 experience that swims, chases in melee, watches players
 * and looks around, and targets whoever hurt it and then the nearest player. getReflected picks
 * the player it mirrors: its current attack target when that is a player, otherwise the closest
 * player within 16 blocks. On death the parent's handling runs first, then demonSlain is called on
 * the mirror block with the world and this entity's coordinates.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * The demon of a mirror cell: it takes the likeness of the player it fights. Its death frees the
 * cell's mirror once no other reflection is left alive.
 */
public class EntityReflection extends EntityMob implements ReflectiveEntity {
    public EntityReflection(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        experienceValue = 20;
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers win in each task list: swimming at 1 outranks the melee attack at 2, which
        // outranks watching at 6 and idle looking at 7.
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        // The parent call comes first so the attributes exist before their base values of 60, 0.35
        // and 6 are written over them.
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
    }

    /**
     * The player it takes the likeness of: its target, or else the nearest player.
     */
    @Override
    public EntityPlayer getReflected() {
        // A target that is not a player, such as another mob, is skipped and the nearest-player
        // search runs instead.
        if (func_70638_az() instanceof EntityPlayer) return (EntityPlayer) func_70638_az();
        // With no player within 16 blocks this returns null, so callers must allow for having no
        // one to mirror.
        return field_70170_p.getClosestPlayerToEntity(this, 16.0D);
    }

    @Override
    public void onDeath(DamageSource cause) {
        // The cast assumes UNBREAKABLE_MIRROR is a BlockMirror and would throw ClassCastException
        // otherwise.
        super.onDeath(cause);
        ((net.syvatro.witchery.block.BlockMirror) WitcheryBlocks.UNBREAKABLE_MIRROR).demonSlain(field_70170_p, field_70165_t, field_70163_u, field_70161_v);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_REFLECTION_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_REFLECTION_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_REFLECTION_DEATH;
    }
}
