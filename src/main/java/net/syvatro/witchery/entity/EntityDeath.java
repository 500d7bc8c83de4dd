/*
 * Defines a fire-immune melee mob that uses EntityUtil's melee tasks, with base attribute values
 * 500, 0.35 and 10 and 50 experience. A hit adds wither to living targets. Both func_184222_aU and
 * func_70692_ba answer false whatever the state, and its only drop is bones.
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
import net.minecraft.world.World;
import net.syvatro.witchery.util.EntityUtil;

/**
 * Death itself: its touch withers, no ordinary boss rules apply to it, and it leaves only
 * bones behind.
 */
public class EntityDeath extends EntityMob {
    public EntityDeath(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        isImmuneToFire = true;
        experienceValue = 50;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Wither is added only after the parent call reports a hit on a living target: 100 ticks,
        // five seconds, at amplifier 1, which is level II.
        if (hit && target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.WITHER, 100, 1));
        }
        return hit;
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
        // 3 + nextInt(3 + looting) gives 3 to 5 + looting bones: 3 to 5 without looting, 3 to 8
        // with looting 3. recentlyHit plays no part.
        func_70099_a(new ItemStack(Items.BONE, 3 + field_70146_Z.nextInt(3 + looting)), 0.0F);
    }
}
