/*
 * Defines a creature whose only target task answers being hurt, and whose blow deals the value of
 * attribute field_111264_e as mob damage from itself. beginWorship records a statue's position and
 * a 1200-tick count. Each func_70636_d where field_72995_K is false counts down and clears both
 * when the count runs out or no tile entity remains there. Otherwise it walks the goblin back
 * toward the statue once a second. The position and remaining count are saved together.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A goblin: peaceful unless struck. Asked by a statue of worship, it walks to the statue and
 * worships there for a minute, as long as the statue stands.
 */
public class EntityGoblin extends EntityCreature {
    /**
     * 1200 ticks is one minute at twenty ticks a second.
     */
    private static final int WORSHIP_TICKS = 1200;

    /**
     * Null means no worship; it is set and cleared together with worshipTicks.
     */
    private BlockPos statue;
    private int worshipTicks;

    public EntityGoblin(World world) {
        super(world);
        setSize(0.6F, 0.95F);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.6D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // No task here seeks out players; a target comes only from being hurt.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        // EntityCreature does not register an attack damage attribute itself, so it is added here
        // with base 2; the attack below reads from it.
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(2.0D);
    }

    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        // The parent's attack handling is bypassed; the hit is the attribute's current value dealt
        // through func_70097_a, for example 2 with no modifiers.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    public boolean isWorshipping() {
        // Both conditions must hold; the update clears them together.
        return statue != null && worshipTicks > 0;
    }

    /**
     * Replaces any earlier statue and restarts the full 1200 ticks, even mid-worship; the tile
     * entity must be non-null, since its position is read at once.
     */
    public void beginWorship(TileEntity statue) {
        this.statue = statue.getPos();
        this.worshipTicks = WORSHIP_TICKS;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (!field_70170_p.field_72995_K && statue != null) {
            // Worship ends with its time, or when the statue is gone.
            if (--worshipTicks <= 0 || field_70170_p.getTileEntity(statue) == null) {
                statue = null;
                worshipTicks = 0;
            } else if (func_174818_b(statue) > 9.0D && field_70173_aa % 20 == 0) {
                // Only on every 20th tick, and only when func_174818_b(statue) exceeds 9.0, does
                // it path to the middle of the statue's block at speed 0.6; closer than that, only
                // the count runs.
                func_70661_as().tryMoveToXYZ(statue.getX() + 0.5D, statue.getY(), statue.getZ() + 0.5D, 0.6D);
            }
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Both keys are written only while a statue is set, so a goblin that is not worshipping
        // saves neither.
        if (statue != null) {
            compound.setLong("Statue", statue.toLong());
            compound.setInteger("WorshipTicks", worshipTicks);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Without the key the fields keep their defaults, null and 0.
        if (compound.hasKey("Statue")) {
            statue = BlockPos.fromLong(compound.getLong("Statue"));
            worshipTicks = compound.getInteger("WorshipTicks");
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_GOBLIN_AMBIENT;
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
