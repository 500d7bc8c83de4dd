/*
 * A creature that guards against IMob living entities and retaliates against whoever hurts it,
 * calling nearby guards to help. On the server it writes into synced data whether it has a target,
 * which isSwingingArms reads on either side. It holds up to MAX_BLOOD blood, saved under "Blood".
 * takeBlood hands over part of each request and, once the guard falls below half, hurts it. It
 * never despawns and may drop an iron ingot.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

/**
 * A village guard: it keeps monsters off the village and answers those who strike it. Like a
 * villager it has blood a vampire can drink.
 */
public class EntityVillageGuard extends EntityCreature {
    /**
     * Both the cap and the starting amount; takeBlood also measures its half-way threshold against
     * it.
     */
    public static final int MAX_BLOOD = 500;

    private static final DataParameter<Boolean> SWINGING_ARMS = EntityDataManager.func_187226_a(EntityVillageGuard.class, DataSerializers.field_187198_h);

    private int blood = MAX_BLOOD;

    public EntityVillageGuard(World world) {
        super(world);
        setSize(0.6F, 1.8F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registered after the parent's parameters, starting false until the first server update.
        field_70180_af.func_187214_a(SWINGING_ARMS, false);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.6D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // The true flag calls nearby creatures of the same kind against whoever struck this guard.
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityLiving.class, 10, true, false, entity -> entity instanceof IMob));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        // The attack-damage attribute is registered with a base of 5, and func_70652_k reads it
        // back.
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(5.0D);
    }

    /**
     * True while the guard has a target: its arms are raised to strike.
     */
    public boolean isSwingingArms() {
        return field_70180_af.func_187225_a(SWINGING_ARMS);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!field_70170_p.field_72995_K) {
            // Written only on the server, once per update, from whether a target is set; clients
            // only read it.
            field_70180_af.func_187227_b(SWINGING_ARMS, func_70638_az() != null);
        }
    }

    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.causeMobDamage(this), damage);
    }

    public int getBlood() {
        return blood;
    }

    /**
     * A guard gives two thirds of what is asked and fights back; below half its blood each drink
     * hurts it. Returns the blood taken.
     */
    public int takeBlood(int quantity, EntityLivingBase attacker) {
        // The request is scaled to 0.66 and rounded up, then capped by what is left. A request of
        // 100 asks for 66, 3 asks for ceil(1.98) = 2, and with only 40 left a request of 100 takes
        // 40.
        int taken = Math.min((int) Math.ceil(0.66D * quantity), blood);
        blood -= taken;

        // The test runs after the draw, so the drink that first takes the guard from 250 to 249
        // already deals 1 magic-type damage, credited to the attacker. So does every later drink.
        if (blood < MAX_BLOOD / 2) {
            func_70097_a(new EntityDamageSource(DamageSource.MAGIC.getDamageType(), attacker), 1.0F);
        }

        return taken;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // nextInt(3) gives 0 to 2, so an ingot drops 1 time in 3 at looting 0 and always at
        // looting 2 or more, whether or not the guard was recently hit.
        if (field_70146_Z.nextInt(3) <= looting) func_70099_a(new ItemStack(Items.IRON_INGOT), 0.0F);
    }

    @Override
    protected boolean func_70692_ba() {
        // Returning false means guards never despawn.
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Blood", blood);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A save without "Blood" loads with full blood rather than 0.
        blood = compound.hasKey("Blood") ? compound.getInteger("Blood") : MAX_BLOOD;
    }
}
