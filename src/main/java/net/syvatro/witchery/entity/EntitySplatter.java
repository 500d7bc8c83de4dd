/*
 * A bare entity that carries only a colour, held in synced data under COLOR with white as its
 * default. On the server it calls func_70106_y once its age counter passes LIFETIME. It refuses
 * all damage. Its NBT methods write and read only "Color" and don't call the parent.
 */
package net.syvatro.witchery.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A splatter of brew where a brew burst: a coloured stain that hangs where it landed and dries
 * away after five seconds.
 */
public class EntitySplatter extends Entity {
    /**
     * Kept as synced data rather than a plain field, so a colour set on the server also reaches
     * client copies.
     */
    private static final DataParameter<Integer> COLOR = EntityDataManager.func_187226_a(EntitySplatter.class, DataSerializers.field_187192_b);

    /**
     * The check is strict: an age of 100 still stands, and 101 ends the splatter.
     */
    private static final int LIFETIME = 100;

    public EntitySplatter(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(COLOR, 0xFFFFFF);
    }

    public int getColor() {
        return field_70180_af.func_187225_a(COLOR);
    }

    public void setColor(int color) {
        field_70180_af.func_187227_b(COLOR, color);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_70173_aa > LIFETIME) func_70106_y();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Returning false for every source means nothing can hit the splatter or end it early.
        return false;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setInteger("Color", getColor());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // A missing "Color" key reads as 0 and sets that colour, not the white default from
        // func_70088_a.
        setColor(compound.getInteger("Color"));
    }
}
