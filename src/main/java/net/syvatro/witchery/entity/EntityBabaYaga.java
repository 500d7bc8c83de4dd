/*
 * Defines a melee mob that keeps one player UUID and, every 20th tick where field_72995_K is
 * false, hands that player to func_70624_b when the player is near enough. Its goals come from
 * EntityUtil.addMeleeTasks, and it gets a stick in the main hand when first set up. Each landed
 * hit on a living target adds slowness, and it drops glowstone dust. The UUID is saved under
 * "Owner" and restored only if that tag is present.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import java.util.UUID;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.util.EnumHand;
import net.minecraft.world.DifficultyInstance;
import net.syvatro.witchery.util.EntityUtil;

/**
 * Baba Yaga comes for the player she was foretold to (her owner): she hunts that player
 * first, broom in hand, and curses what she strikes with slowness.
 */
public class EntityBabaYaga extends EntityMob {
    /**
     * Null until setOwnerId or a loaded "Owner" tag supplies it; while null, the periodic
     * retargeting is skipped entirely.
     */
    private UUID ownerId;

    public EntityBabaYaga(World world) {
        super(world);
        experienceValue = 30;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(UUID ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        // The stick is put in the main hand before the parent call builds its data, so every
        // freshly set-up instance holds one.
        func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.STICK));
        return super.func_180482_a(difficulty, data);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // The foretold player is always her first target.
        if (!field_70170_p.field_72995_K && ownerId != null && field_70173_aa % 20 == 0) {
            // This runs only on every 20th value of field_70173_aa, so at most once a second. If
            // func_152378_a finds no player for the UUID, nothing changes and the current target
            // stays.
            EntityPlayer owner = field_70170_p.func_152378_a(ownerId);
            // The bound is 32 * 32 = 1024, compared with func_70068_e(this); past it the owner is
            // left alone and she keeps whatever target she had.
            if (owner != null && owner.func_70068_e(this) < 32 * 32) func_70624_b(owner);
        }
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Slowness is added only after the parent reports a hit, and only to living targets: 200
        // ticks, ten seconds, at amplifier 1, which is level II.
        if (hit && target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.SLOWNESS, 200, 1));
        }
        return hit;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // nextInt(2 + looting) gives 0 to 1 + looting, so the drop is 1 to 2 + looting dust: 1 to
        // 2 with no looting, 1 to 5 with looting 3.
        func_70099_a(new ItemStack(Items.GLOWSTONE_DUST, 1 + field_70146_Z.nextInt(2 + looting)), 0.0F);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Written only when set, so a reload of an ownerless one finds no tag and ownerId stays
        // null.
        if (ownerId != null) compound.setUniqueId("Owner", ownerId);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.hasUniqueId("Owner")) ownerId = compound.getUniqueId("Owner");
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_BABA_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_BABA_AMBIENT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_BABA_DEATH;
    }
}
