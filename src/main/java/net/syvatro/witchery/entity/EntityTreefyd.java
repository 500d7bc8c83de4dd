/*
 * A rooted creature with an owner UUID. Its movement speed and melee chase speed are both 0, so it
 * fights only from where it stands. It targets whoever hurt it, then nearby living IMob entities,
 * then any player whose UUID differs from ownerId. The owner UUID is also checked in func_70604_c,
 * so the owner's blows don't make it retaliate, and in func_184645_a, so only the owner can heal
 * it with bone meal. It never despawns, drops sticks, and saves its owner under "Owner".
 */
package net.syvatro.witchery.entity;

import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A treefyd grown from its seed: rooted where it was planted, it lashes out at monsters and at
 * anyone but its owner who comes close. Bone meal from its owner heals it.
 */
public class EntityTreefyd extends EntityCreature {
    /**
     * Stays null until setOwnerId or NBT sets it. Every equals check against null fails, so an
     * ownerless treefyd targets all players and nobody can heal it.
     */
    private UUID ownerId;

    public EntityTreefyd(World world) {
        super(world);
        setSize(0.4F, 1.8F);
    }

    @Override
    protected void func_184651_r() {
        // A speed of 0 lets the melee task strike targets in reach without walking toward them.
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 0.0D, true));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        // The predicate admits only IMob living entities, so passive animals and villagers are
        // left alone.
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityLiving.class, 10, true, false, entity -> entity instanceof IMob));
        // Writing player UUID.equals(ownerId) keeps the test free of a NullPointerException when
        // ownerId is null; such a player is simply targeted.
        field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true, false, player -> !player.func_110124_au().equals(ownerId)));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
        // The attack-damage attribute is registered here with a base of 4, and func_70652_k reads
        // it back.
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(4.0D);
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(UUID ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    @Override
    public void func_70604_c(EntityLivingBase attacker) {
        // The owner's blows never turn it against the owner.
        if (attacker != null && attacker.func_110124_au().equals(ownerId)) return;
        // Any other attacker, including null, goes on to the parent's revenge handling.
        super.func_70604_c(attacker);
    }

    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Bone meal is dye damage 15.
        if (player.func_110124_au().equals(ownerId) && stack.getItem() == Items.DYE && stack.getItemDamage() == 15 && func_110143_aJ() < func_110138_aP()) {
            // The heal of 10 and the item use happen only on the server, but true is returned on
            // both sides so the client also treats the click as handled. Creative players keep
            // their bone meal.
            if (!field_70170_p.field_72995_K) {
                func_70691_i(10.0F);
                if (!player.capabilities.isCreativeMode) stack.shrink(1);
            }
            return true;
        }

        // The owner's bone meal on a treefyd at full health also falls through to here.
        return super.func_184645_a(player, hand);
    }

    @Override
    protected boolean func_70692_ba() {
        // Returning false means the treefyd never despawns.
        return false;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // The drop is 1 + nextInt(2 + looting) sticks: with looting 0 that is 1 or 2, with looting
        // 2 it is 1 to 4. It drops whether or not recentlyHit is set.
        func_70099_a(new ItemStack(Items.STICK, 1 + field_70146_Z.nextInt(2 + looting)), 0.0F);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // A null owner is not written, and read then leaves ownerId null when the key is absent.
        if (ownerId != null) compound.setUniqueId("Owner", ownerId);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.hasUniqueId("Owner")) ownerId = compound.getUniqueId("Owner");
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_TREEFYD_AMBIENT;
    }
}
