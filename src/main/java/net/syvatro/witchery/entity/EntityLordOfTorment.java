/*
 * Defines a fire-immune melee boss that never despawns. Each landed hit sets the target burning
 * for five seconds and weakens living targets. Its drops are always blaze powder, plus a nether
 * star when the recentlyHit flag passed to the drop method is set.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.util.EntityUtil;

/**
 * The lord of the torment realm: fire-proof, it scorches and weakens what it strikes.
 */
public class EntityLordOfTorment extends EntityMob {
    public EntityLordOfTorment(World world) {
        super(world);
        setSize(0.6F, 1.9F);
        isImmuneToFire = true;
        experienceValue = 100;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets 1000 health, 0.3 speed and 12 attack damage over the defaults from the superclass
        // call.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Both effects follow only a landed hit: fire applies to any entity, weakness only to
        // living ones.
        if (hit) {
            target.func_70015_d(5);
            // Weakness is given at amplifier 1, the second level, for 200 ticks.
            if (target instanceof EntityLivingBase) {
                ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.WEAKNESS, 200, 1));
            }
        }
        return hit;
    }

    @Override
    public boolean func_184222_aU() {
        // Returning false marks it as a boss, and the next override keeps it from despawning.
        return false;
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Drops 2 plus nextInt(2 + looting) blaze powder: 2 or 3 with no looting, 2 to 4 at
        // looting I.
        func_70099_a(new ItemStack(Items.BLAZE_POWDER, 2 + field_70146_Z.nextInt(2 + looting)), 0.0F);
        // The nether star depends only on recentlyHit, not on looting.
        if (recentlyHit) func_70099_a(new ItemStack(Items.NETHER_STAR), 0.0F);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_TORMENT_LAUGH;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_TORMENT_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_TORMENT_DEATH;
    }
}
