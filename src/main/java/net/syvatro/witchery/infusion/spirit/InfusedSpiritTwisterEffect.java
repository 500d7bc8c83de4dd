/*
 * Gives a fetish its disorientation effect: each doUpdateEffect run puts every nearby living
 * entity under nausea and spins it to a random field_70177_z.
 */
package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;

/**
 * Disorientation: the poltergeists leave everything near the fetish reeling, with ten seconds of
 * nausea and a turn to a random heading.
 */
public class InfusedSpiritTwisterEffect extends InfusedSpiritEffect {
    public InfusedSpiritTwisterEffect(byte spirits, byte spectres, byte banshees, byte poltergeists) {
        super("disorientation", spirits, spectres, banshees, poltergeists, true);
    }

    public InfusedSpiritTwisterEffect() {
        // Defaults to 3 spirits and 2 poltergeists, with no spectres or banshees.
        this((byte) 3, (byte) 0, (byte) 0, (byte) 2);
    }

    @Override
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        for (EntityLivingBase entity : nearbyLivingEntities) {
            // 200 ticks, which is ten seconds at 20 ticks a second.
            entity.func_70690_d(new PotionEffect(MobEffects.NAUSEA, 200));
            entity.field_70177_z = tile.func_145831_w().field_73012_v.nextFloat() * 360.0F;
        }

        // True whenever any entity was near, unlike the sentinel, which needs a monster among
        // them.
        return !nearbyLivingEntities.isEmpty();
    }
}
