/*
 * An undead summoned creature that screams at nearby targets, damaging them, and flags that state
 * in a synced Boolean. The periodic update scans a 6-block box, turns the scream on when a
 * qualifying target is within range and off when a check finds none. It damages each qualifying
 * target except players for whom ItemEarmuffs.isHelmWorn returns true, and plays the scream sound
 * while the flag is set. isScreaming and setScreaming read and write the SCREAMING entry, which
 * func_70088_a must give its starting value first.
 */
package net.syvatro.witchery.entity;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFleeSun;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.item.ItemEarmuffs;
import net.syvatro.witchery.util.EntityUtil;

public class EntityBanshee extends EntitySummonedUndead {
    /**
     * Boolean data entry behind isScreaming and setScreaming, starting false.
     */
    private static final DataParameter<Boolean> SCREAMING = EntityDataManager.func_187226_a(EntityBanshee.class, DataSerializers.field_187198_h);

    public EntityBanshee(World world) {
        super(world);

        ((PathNavigateGround) func_70661_as()).func_179688_b(true);

        // Sun-fleeing and wandering are both added at priority 3.
        this.field_70714_bg.func_75776_a(3, new EntityAIFleeSun(this, 1.0D));
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(3, new EntityAIWanderAvoidWater(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0f));

        this.field_70714_bg.func_75776_a(5, new EntityAILookIdle(this));

        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));

        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, false));
        // Players get a second targeting task alongside the general living-entity one.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true, false, null));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();

        field_70180_af.func_187214_a(SCREAMING, false);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();

        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Lets a scream that begins this update play its sound at once instead of waiting for the
        // next multiple of 60.
        boolean startedScreaming = false;

        // Checks only when field_72995_K is false, and when field_70173_aa is a multiple of 100,
        // or of 20 while screaming, so checks repeat faster once a scream is on.
        if (!field_70170_p.field_72995_K && (field_70173_aa % 100 == 0 || isScreaming() && field_70173_aa % 20 == 0)) {
            double radius = 6.0D;

            AxisAlignedBB bounds = new AxisAlignedBB(field_70165_t - radius, field_70163_u - radius, field_70161_v - radius,
                    field_70165_t + radius, field_70163_u + radius, field_70161_v + radius);

            List<EntityLivingBase> players = field_70170_p.func_72872_a(EntityLivingBase.class, bounds);

            boolean playersFound = false;

            for (EntityLivingBase player : players) {
                // The box is a cube, so func_70068_e is also compared with radius squared (36) to
                // keep only targets within the sphere.
                if (func_70068_e(player) <= radius * radius && (player == func_70638_az() || player == func_70638_az() || player instanceof EntityPlayer)) {
                    playersFound = true;

                    if (!isScreaming()) {
                        setScreaming(true);
                        startedScreaming = true;
                    }

                    // Players wearing earmuffs are spared the scream's damage
                    if (!(player instanceof EntityPlayer) || !ItemEarmuffs.isHelmWorn((EntityPlayer) player)) {
                        float maxHealth = player.func_110138_aP();

                        // Damage is a tenth of func_110138_aP with a floor of 1: a value of 20
                        // gives 2, while 5 gives 0.5, raised to 1.
                        EntityUtil.touchOfDeath(player, this, Math.max(0.10f * maxHealth, 1.0f));
                    }
                }
            }

            // The scream is cleared only by a check that finds no qualifying target; between
            // checks the flag keeps its last value.
            if (!playersFound && isScreaming()) {
                setScreaming(false);
            }
        }

        if ((startedScreaming || field_70173_aa % 60 == 0) && isScreaming()) {
            // Pitch is random in [0.7, 1.0).
            func_184185_a(WitcherySounds.ENTITY_BANSHEE_SCREAM, 1.0F, field_70170_p.field_73012_v.nextFloat() * 0.3F + 0.7F);
        }
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return WitcherySounds.ENTITY_SPECTRE_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_SPECTRE_HURT;
    }

    public boolean isScreaming() {
        return field_70180_af.func_187225_a(SCREAMING);
    }

    protected void setScreaming(boolean screaming) {
        field_70180_af.func_187227_b(SCREAMING, screaming);
    }
}
