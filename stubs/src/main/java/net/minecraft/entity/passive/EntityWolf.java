// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityWolf.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityWolf extends net.minecraft.entity.passive.EntityTameable {
    public EntityWolf(World worldIn) {
        super(worldIn);
        setSize(0.6F, 0.85F);
    }

    /** Goes for its attack target and bites it. */
    @Override
    protected void func_184651_r() {
        tasks.addTask(5, new EntityAIAttackMelee(this, 1.0D, true));
    }

    /** A bite: the wolf's attack damage, as a mob's blow. */
    @Override
    public boolean func_70652_k(Entity target) {
        setLastAttackedEntity(target);
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), (float) getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).getAttributeValue());
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.3D);
        getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(8.0D);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(2.0D);
    }

    /** The head tilt of a begging wolf: a client animation, so always level here. */
    public float func_70917_k(float partialTicks) { return 0.0F; }
    public float getInterestedAngle(float partialTicks) { return func_70917_k(partialTicks); }
}
