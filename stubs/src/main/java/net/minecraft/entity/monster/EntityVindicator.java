// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityVindicator.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityVindicator extends net.minecraft.entity.monster.AbstractIllager {
    public EntityVindicator(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.95F);
    }
}
