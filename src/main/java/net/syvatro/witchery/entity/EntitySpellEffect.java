package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.infusion.symbol.ProjectileSymbolEffect;

/**
 * The bolt of a projectile symbol: it flies like a fireball and hands what it hits to its effect.
 */
public class EntitySpellEffect extends EntityFireball {
    private ProjectileSymbolEffect effect;
    private int effectLevel = 1;
    private int lifetime = 100;

    public EntitySpellEffect(World world) {
        super(world);
        setSize(1.0F, 1.0F);
    }

    public EntitySpellEffect(World world, EntityLivingBase caster, double accelX, double accelY, double accelZ, ProjectileSymbolEffect effect, int effectLevel) {
        super(world, caster, accelX, accelY, accelZ);
        setSize(1.0F, 1.0F);
        this.effect = effect;
        this.effectLevel = effectLevel;
    }

    public ProjectileSymbolEffect getEffect() {
        return effect;
    }

    public int getEffectLevel() {
        return effectLevel;
    }

    public int getLifetime() {
        return lifetime;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // A spell that has flown its lifetime out fizzles without a hit.
        if (!field_70170_p.field_72995_K && field_70173_aa > lifetime) {
            func_70106_y();
        }
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;

        // A hit on the caster itself is ignored, so the bolt can leave the caster's box.
        if (result.field_72313_a == RayTraceResult.Type.ENTITY && result.field_72308_g == shootingEntity) return;

        if (effect != null && shootingEntity != null) {
            effect.onCollision(field_70170_p, shootingEntity, result, this);
        }

        func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Level", effectLevel);
        compound.setInteger("Lifetime", lifetime);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        effectLevel = compound.getInteger("Level");
        lifetime = compound.getInteger("Lifetime");
        // The effect is not saved: a reloaded spell has nothing to cast and is dropped.
        func_70106_y();
    }
}
