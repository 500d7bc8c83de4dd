package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * The far-seeing eye of a bound waystone: an unseen point a player's view is moved to. It
 * hangs where it was put and closes after a minute, the longest a waystone can be used.
 */
public class EntityEye extends Entity {
    private static final int LIFETIME = 1200;

    public EntityEye(World world) {
        super(world);
        setSize(0.0F, 0.0F);
        func_82142_c(true);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_70173_aa > LIFETIME) func_70106_y();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // An eye is never kept over a reload: its viewer has long stopped looking.
        func_70106_y();
    }
}
