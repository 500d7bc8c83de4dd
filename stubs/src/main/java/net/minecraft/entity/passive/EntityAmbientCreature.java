// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityAmbientCreature.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityAmbientCreature extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.passive.IAnimals {
    public EntityAmbientCreature(World worldIn) {
        super(worldIn);
    }
}
