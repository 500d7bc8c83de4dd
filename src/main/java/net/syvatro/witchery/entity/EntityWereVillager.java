package net.syvatro.witchery.entity;

import net.minecraft.world.World;
import net.minecraft.entity.passive.EntityVillager;

/**
 * A villager with the curse of the wolf: under a full moon at night it becomes a werewolf, which
 * turns back into this villager at dawn.
 */
public class EntityWereVillager extends EntityVillager {
    public EntityWereVillager(World world) {
        super(world);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Moon phase 0 is the full moon.
        if (!field_70170_p.field_72995_K && !field_70170_p.isDaytime() && field_70170_p.getMoonPhase() == 0) {
            EntityWerewolf wolf = new EntityWerewolf(field_70170_p);
            wolf.setVillagerProfession(getProfession());
            wolf.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A);
            field_70170_p.func_72838_d(wolf);
            func_70106_y();
        }
    }
}
