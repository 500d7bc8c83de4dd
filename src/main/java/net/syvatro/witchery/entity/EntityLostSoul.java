package net.syvatro.witchery.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcherySounds;

/**
 * A lost soul: a spirit with nowhere to lead. It drifts about moaning by night and fades at
 * daybreak under open sky.
 */
public class EntityLostSoul extends EntitySpirit {
    public EntityLostSoul(World world) {
        super(world);
    }

    @Override
    public void setTarget(int target) {
        // A lost soul has forgotten every way.
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!field_70170_p.field_72995_K && field_70170_p.isDaytime() && field_70170_p.canSeeSky(func_180425_c())) func_70106_y();
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WitcherySounds.ENTITY_SPECTRE_AMBIENT;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return WitcherySounds.ENTITY_SPECTRE_HURT;
    }
}
