/*
 * A hostile mob that targets whoever hurt it, then players, then villagers. villagerProfession
 * marks one that was a villager: on the server, while it is day, such a werewolf spawns an
 * EntityWereVillager with that profession at its own position and rotation, then calls
 * func_70106_y. A werewolf with -1 despawns by the parent's rule, while one with a profession
 * never does. The sitting flag is forced into func_184218_aH. Only the profession is saved, under
 * "VillagerProfession"; sitting is not.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;
import net.minecraft.entity.passive.EntityVillager;

/**
 * A werewolf: it hunts villagers and players by night. One that was a villager turns back at
 * dawn, keeping its old profession.
 */
public class EntityWerewolf extends EntityMob {
    /**
     * The profession of the villager this werewolf was, or -1 for a born wolf.
     */
    private int villagerProfession = -1;

    /**
     * Set on the werewolf that draws a shapeshifted player: it is drawn sitting while the player rides.
     */
    private boolean sitting;

    public EntityWerewolf(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        experienceValue = 15;
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
        // Villagers come last, after whoever hurt it and any player.
        field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, EntityVillager.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
    }

    public boolean isSitting() {
        return sitting;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    @Override
    public boolean func_184218_aH() {
        // A sitting werewolf reports true whatever the parent says. The flag isn't saved, so it
        // reads false after a reload.
        return sitting || super.func_184218_aH();
    }

    public void setVillagerProfession(int profession) {
        this.villagerProfession = profession;
    }

    @Override
    protected boolean func_70692_ba() {
        // A werewolf that was a villager is kept, so it can still turn back at dawn.
        return villagerProfession < 0 && super.func_70692_ba();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // A born werewolf at -1 never turns back. For the others, the check repeats every update,
        // so the change happens on the first daytime update.
        if (!field_70170_p.field_72995_K && villagerProfession >= 0 && field_70170_p.isDaytime()) {
            EntityWereVillager villager = new EntityWereVillager(field_70170_p);
            // The profession is carried over before the spawn, so the villager appears with the
            // trade it had before the change.
            villager.setProfession(villagerProfession);
            villager.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A);
            field_70170_p.func_72838_d(villager);
            // The werewolf is removed only after its villager has been added to the world.
            func_70106_y();
        }
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // The drop is 1 + nextInt(2 + looting) leather: 1 or 2 at looting 0, 1 to 3 at looting 1.
        // It drops whether or not the werewolf was recently hit.
        func_70099_a(new ItemStack(Items.LEATHER, 1 + field_70146_Z.nextInt(2 + looting)), 0.0F);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // -1 is written too, so a born werewolf stays born when reloaded.
        compound.setInteger("VillagerProfession", villagerProfession);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A save without the key loads as a born werewolf at -1.
        villagerProfession = compound.hasKey("VillagerProfession") ? compound.getInteger("VillagerProfession") : -1;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_WEREWOLF_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_WEREWOLF_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WitcherySounds.ENTITY_WEREWOLF_DEATH;
    }
}
