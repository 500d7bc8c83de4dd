/*
 * Defines a weak melee mob whose goals come from a shared melee helper. Each landed hit on a
 * living target adds poison and hunger on top of the normal attack damage.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.syvatro.witchery.util.EntityUtil;

/**
 * A louse that feeds on its host: each bite leaves the host poisoned and hungry.
 */
public class EntityParasyticLouse extends EntityMob {
    public EntityParasyticLouse(World world) {
        super(world);
        setSize(0.3F, 0.7F);
        experienceValue = 3;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets 6 health, 0.35 speed and 1 attack damage after the superclass defaults.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Poison for 60 ticks and hunger for 200 ticks, both at amplifier 0, the first level. They
        // are given only after the superclass reports a landed hit.
        if (hit && target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.POISON, 60, 0));
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.HUNGER, 200, 0));
        }
        return hit;
    }
}
