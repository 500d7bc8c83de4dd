// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityGhast.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityGhast extends net.minecraft.entity.EntityFlying implements net.minecraft.entity.monster.IMob {
    public EntityGhast(World worldIn) {
        super(worldIn);
        setSize(4.0F, 4.0F);
    }
}
