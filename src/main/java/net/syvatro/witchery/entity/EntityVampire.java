/*
 * A hostile mob whose tasks all come from EntityUtil.addMeleeTasks. On the server, during the day
 * and with open sky at its position, it calls func_70015_d(8) before the parent update. Each
 * strike that lands heals it by 2. When it was recently hit, it may drop one vampire book page,
 * with a chance that grows with looting.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.util.EntityUtil;

/**
 * A vampire of the night: it burns in daylight under open sky, drinks from what it strikes
 * to heal, and now and then drops a page of its lore.
 */
public class EntityVampire extends EntityMob {
    public EntityVampire(World world) {
        super(world);
        experienceValue = 10;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Health 40, speed 0.35 and attack 6 are written after the parent registers the
        // attributes.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
    }

    @Override
    public void func_70636_d() {
        // The call repeats on every update while day and open sky both hold; shade or night stops
        // new calls.
        if (!field_70170_p.field_72995_K && field_70170_p.isDaytime() && field_70170_p.canSeeSky(func_180425_c())) {
            func_70015_d(8);
        }
        super.func_70636_d();
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hit = super.func_70652_k(target);
        // Only a strike the parent reports as landed heals, so misses and blocked hits give
        // nothing.
        if (hit) func_70691_i(2.0F);
        return hit;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // nextInt(10) gives 0 to 9, so the page drops 1 time in 10 at looting 0, 4 in 10 at
        // looting 3, and always from looting 9 up. With recentlyHit false it never drops.
        if (recentlyHit && field_70146_Z.nextInt(10) <= looting) {
            func_70099_a(new ItemStack(WitcheryIngredientItems.VAMPIRE_BOOK_PAGE), 0.0F);
        }
    }
}
