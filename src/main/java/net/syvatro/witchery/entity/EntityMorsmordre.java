/*
 * Defines a stationary marker entity that zeroes its motion each tick, counts a lifetime down on
 * the server and removes itself at zero. It refuses all damage except falling out of the world,
 * and it saves the remaining lifetime so a reload continues the countdown.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * The dark mark: a sign hanging in the sky where it was cast. It can't be hurt, doesn't fall,
 * and fades after a minute.
 */
public class EntityMorsmordre extends EntityLiving {
    private int lifetime = 1200;

    public EntityMorsmordre(World world) {
        super(world);
        setSize(2.0F, 2.0F);
    }

    @Override
    public void func_70636_d() {
        // Motion is cleared before the superclass update moves the entity, so each step it takes
        // is zero and gravity never builds up.
        motionX = 0.0D;
        motionY = 0.0D;
        motionZ = 0.0D;
        super.func_70636_d();

        // 1200 ticks is one minute at twenty per second.
        if (!field_70170_p.field_72995_K && --lifetime <= 0) func_70106_y();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        return source == DamageSource.OUT_OF_WORLD && super.func_70097_a(source, damage);
    }

    @Override
    public boolean canBePushed() {
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Lifetime", lifetime);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A save without the key reads as 0, and the next server decrement then removes the entity
        // at once.
        lifetime = compound.getInteger("Lifetime");
    }
}
