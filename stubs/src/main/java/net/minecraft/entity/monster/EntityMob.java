// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityMob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;

/** A hostile mob: it has attack damage and hits with it. */
public abstract class EntityMob extends net.minecraft.entity.EntityCreature implements net.minecraft.entity.monster.IMob {
    public EntityMob(World worldIn) {
        super(worldIn);
        experienceValue = 5;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE);
    }

    /**
     * Base damage only; the game adds enchantment damage, knockback and fire aspect.
     */
    @Override
    public boolean func_70652_k(Entity target) {
        setLastAttackedEntity(target);
        float damage = (float) getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).getAttributeValue();
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), damage);
    }

    /**
     * Skips the game's light-level check.
     */
    @Override
    public boolean func_70601_bi() { return world != null && world.getDifficulty() != net.minecraft.world.EnumDifficulty.PEACEFUL && super.func_70601_bi(); }
}
