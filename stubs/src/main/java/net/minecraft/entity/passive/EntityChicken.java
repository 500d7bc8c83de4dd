// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityChicken.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

/** A chicken: a small farm animal. */
public class EntityChicken extends net.minecraft.entity.passive.EntityAnimal {
    public EntityChicken(World worldIn) {
        super(worldIn);
        setSize(0.4F, 0.7F);
    }
}
