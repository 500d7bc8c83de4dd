// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntitySkeletonHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySkeletonHorse extends net.minecraft.entity.passive.AbstractHorse {
    public EntitySkeletonHorse(World worldIn) {
        super(worldIn);
    }

    @Override
    protected net.minecraft.util.ResourceLocation func_184647_J() { return net.minecraft.world.storage.loot.LootTableList.ENTITIES_SKELETON_HORSE; }
}
