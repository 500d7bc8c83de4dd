package net.syvatro.witchery.entity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * Gulg, the goblins' god of war: summoned beside Mog, it fights whoever called them. It is made
 * as Mog is, and hits harder.
 */
public class EntityGoblinGulg extends EntityGoblinMog {
    public EntityGoblinGulg(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12.0D);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_GOBLIN_GULG_AMBIENT;
    }
}
