// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntityZombieVillager.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombieVillager extends net.minecraft.entity.monster.EntityZombie {
    public EntityZombieVillager(World worldIn) {
        super(worldIn);
    }
    private net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession profession;

    public void setForgeProfession(net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession professionIn) { profession = professionIn; }
    /**
     * Gives null until set, while Forge's getter falls back to the farmer profession.
     */
    public net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession getForgeProfession() { return profession; }
}
