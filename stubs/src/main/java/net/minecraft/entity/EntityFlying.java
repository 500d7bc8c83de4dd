// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityFlying.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A mob that flies: it takes no fall damage. */
public abstract class EntityFlying extends net.minecraft.entity.EntityLiving {
    public EntityFlying(World worldIn) {
        super(worldIn);
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) { }
}
