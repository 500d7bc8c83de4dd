/*
 * Defines an undead mob carrying one synced boolean flag, OBSCURED, which starts false and is read
 * and written through isObscured and setObscured. Other overrides change parent behaviour: a
 * spectral dust drop whose odds improve with looting, a particle burst for event id 5, a tripled
 * parent value, and damage passed through capAround.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.util.WitcheryUtils;

public class EntitySummonedUndead extends EntityMob {
    /**
     * The value behind this key lives in field_70180_af, so reads and writes go through that
     * manager.
     */
    private static final DataParameter<Boolean> OBSCURED = EntityDataManager.func_187226_a(EntitySummonedUndead.class, DataSerializers.field_187198_h);

    public EntitySummonedUndead(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The parent entries are set up first, then OBSCURED gets its false default.
        field_70180_af.func_187214_a(OBSCURED, false);
    }

    /**
     * An obscured undead is hidden until a revealing brew uncovers it.
     */
    public boolean isObscured() {
        return field_70180_af.func_187225_a(OBSCURED);
    }

    public void setObscured(boolean obscured) {
        field_70180_af.func_187227_b(OBSCURED, obscured);
    }

    protected int func_70682_h(int air) {
        return air;
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int looting) {
        // The bound is 4 minus looting, never below 2: looting 0 gives a 1 in 4 chance of rolling
        // 0, looting 1 gives 1 in 3, and looting 2 or more gives 1 in 2.
        int chance = field_70146_Z.nextInt(Math.max(4 - looting, 2));

        int commonNum = chance == 0 ? 1 : 0;
        // Only a roll of 0 yields a stack, always of size one.
        if (commonNum > 0)
            this.func_70099_a(new ItemStack(WitcheryIngredientItems.SPECTRAL_DUST, commonNum), 0.0f);
    }

    @Override
    public void func_70103_a(byte id) {
        // Id 5 shows 20 motionless particles offset from -1 to 1 on the first and third
        // coordinates and from 0 to 1 on the second.
        if (id == 5) {
            for (int i = 0; i < 20; ++i) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL,
                        this.field_70165_t + this.field_70146_Z.nextDouble() * 2.0 - 1.0,
                        this.field_70163_u + this.field_70146_Z.nextDouble(),
                        this.field_70161_v + this.field_70146_Z.nextDouble() * 2.0 - 1.0,
                        0.0, 0.0, 0.0, new int[0]);
            }
        } else {
            super.func_70103_a(id);
        }
    }


    @Override
    public int func_70627_aG() {
        // The parent's value is tripled, so 80 becomes 240.
        return super.func_70627_aG() * 3;
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float damage) {
        // Damage goes through capAround with 15 before the parent handles it.
        return super.func_70097_a(damageSource, WitcheryUtils.capAround(damage, 15.0F));
    }
}
