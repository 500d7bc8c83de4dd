/*
 * Defines a melee boss mob that takes its attack goals from a shared helper, sets its own health,
 * speed and damage, never despawns and drops a handful of gold when killed. Its ambient, hurt and
 * death sounds come from the mod's sound registry, and a subclass can reuse the whole setup and
 * override single values.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.util.EntityUtil;

/**
 * Mog, the goblins' god of plenty: summoned at a statue of worship, it fights whoever called it.
 */
public class EntityGoblinMog extends EntityMob {
    public EntityGoblinMog(World world) {
        super(world);
        setSize(0.8F, 1.8F);
        experienceValue = 50;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets 300 health, 0.3 speed and 10 attack damage. These replace the defaults from the
        // superclass call above, which has to run first so the attributes exist.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
    }

    @Override
    public boolean func_184222_aU() {
        // Returning false marks Mog as a boss, and the next override keeps it from despawning.
        return false;
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Drops 2 plus nextInt(3 + looting) gold ingots: 2 to 4 with no looting, 2 to 7 at looting
        // III.
        func_70099_a(new ItemStack(Items.GOLD_INGOT, 2 + field_70146_Z.nextInt(3 + looting)), 0.0F);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_GOBLIN_MOG_AMBIENT;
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
