// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySkeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySkeleton extends net.minecraft.entity.monster.AbstractSkeleton {
    public EntitySkeleton(World worldIn) {
        super(worldIn);
    }

    @Override
    protected net.minecraft.util.ResourceLocation func_184647_J() { return net.minecraft.world.storage.loot.LootTableList.ENTITIES_SKELETON; }
}
