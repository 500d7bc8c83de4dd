/*
 * Defines a small fire-immune melee mob that sets its target alight on each landed hit and can use
 * up a contract held by a player who interacts with it. The interaction reads the contract and its
 * bound creature from the held stack and, on the server, lets the contract act on that creature.
 * Only a successful activation consumes one item; in every other case the default interaction
 * runs.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.item.contracts.ItemActivatableContract;
import net.syvatro.witchery.item.contracts.ItemContract;
import net.syvatro.witchery.util.EntityUtil;

/**
 * A small fire-proof imp from the nether: it laughs, and what it strikes catches fire. Given a
 * bound contract, it carries it out on the creature the contract is bound to.
 */
public class EntityImp extends EntityMob {
    public EntityImp(World world) {
        super(world);
        setSize(0.4F, 1.3F);
        isImmuneToFire = true;
        experienceValue = 10;
    }

    @Override
    protected void func_184651_r() {
        EntityUtil.addMeleeTasks(this);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets 20 health, 0.35 speed and 3 attack damage after the superclass registers its
        // defaults.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The target burns for 3 seconds, and only after the superclass reports a landed hit.
        boolean hit = super.func_70652_k(target);
        if (hit) target.func_70015_d(3);
        return hit;
    }

    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        ItemActivatableContract contract = ItemActivatableContract.getContract(stack);
        // The target is resolved only when getContract found a contract and the stack is bound;
        // otherwise it stays null, and the short-circuit keeps getBoundEntity from running.
        EntityLivingBase target = contract != null && ItemContract.isBoundContract(stack) ? ItemContract.getBoundEntity(field_70170_p, stack) : null;

        // A non-null target implies a non-null contract, so activate is never reached without one.
        // The client, or a false result from activate, falls through with the stack untouched.
        if (!field_70170_p.field_72995_K && target != null && contract.activate(target)) {
            stack.func_190918_g(1);
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // Blaze powder drops when nextInt(3), which gives 0 to 2, is at most the looting level.
        // That is a one-in-three chance without looting, two in three at looting I, and certain
        // from looting II.
        if (field_70146_Z.nextInt(3) <= looting) func_70099_a(new ItemStack(Items.BLAZE_POWDER), 0.0F);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_IMP_LAUGH;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_IMP_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_IMP_DEATH;
    }
}
