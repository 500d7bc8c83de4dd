/*
 * Defines a melee mob bound to one player by UUID. Once every 20 ticks the server looks that
 * player up and either targets them or removes the mob when they are missing or beyond 48 blocks.
 * Damage from any entity other than the victim is refused, while sourceless damage still lands.
 * The victim id is saved and restored under one key, so the binding survives a reload.
 */
package net.syvatro.witchery.entity;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A nightmare walks after one victim and no one else; once the victim is gone, so is it. Blows
 * from anyone but the victim pass through it.
 */
public class EntityNightmare extends EntityMob {
    /**
     * Null until set. While it is null, damage from any source is allowed and the next check
     * removes the mob.
     */
    private UUID victimId;

    public EntityNightmare(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        experienceValue = 10;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets 40 health, 0.35 speed and 4 attack damage after the superclass defaults.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    public UUID getVictimId() {
        return victimId;
    }

    public void setVictimId(UUID victimId) {
        this.victimId = victimId;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Checks once per second rather than every tick, so the victim can stay past 48 blocks for
        // up to 20 ticks before removal.
        if (!field_70170_p.field_72995_K && field_70173_aa % 20 == 0) {
            EntityPlayer victim = victimId == null ? null : field_70170_p.func_152378_a(victimId);

            // Compares the squared distance with 2304, so exactly 48 blocks is kept and anything
            // farther removes the mob.
            if (victim == null || victim.func_70068_e(this) > 48 * 48) {
                func_70106_y();
            } else {
                // Sets the victim as target on every check, even when it already is the target.
                func_70624_b(victim);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Refuses damage only when there is an attacker, a victim is set and the attacker's UUID
        // differs. Because the true source is compared, an arrow fired by the victim counts as the
        // victim's own blow.
        if (source.func_76346_g() != null && victimId != null && !victimId.equals(source.func_76346_g().func_110124_au())) {
            // Returning false reports that no damage was taken.
            return false;
        }
        return super.func_70097_a(source, damage);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Written only when set. The read checks for the key, so a mob saved without a victim
        // loads with null and is removed at its next check.
        if (victimId != null) compound.setUniqueId("Victim", victimId);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.hasUniqueId("Victim")) victimId = compound.getUniqueId("Victim");
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_NIGHTMARE_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_NIGHTMARE_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_NIGHTMARE_DEATH;
    }
}
