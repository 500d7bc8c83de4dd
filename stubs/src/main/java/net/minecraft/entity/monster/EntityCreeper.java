// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityCreeper.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends net.minecraft.entity.monster.EntityMob {
    public EntityCreeper(World worldIn) {
        super(worldIn);
        setSize(0.6F, 1.7F);
    }

    @Override
    protected net.minecraft.util.ResourceLocation func_184647_J() { return net.minecraft.world.storage.loot.LootTableList.ENTITIES_CREEPER; }
}
