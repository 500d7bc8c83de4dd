/*
 * Gives a fetish its sentinel effect: each doUpdateEffect run strikes every nearby living entity
 * that implements IMob with DamageSource.MAGIC for 2.0.
 */
package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;

/**
 * Sentinel: the spectres strike every monster near the fetish for 2 magic damage.
 */
public class InfusedSpiritSentinelEffect extends InfusedSpiritEffect {
    public InfusedSpiritSentinelEffect(byte spirits, byte spectres, byte banshees, byte poltergeists) {
        super("sentinel", spirits, spectres, banshees, poltergeists, true);
    }

    public InfusedSpiritSentinelEffect() {
        // Defaults to 3 spirits and 3 spectres, with no banshees or poltergeists.
        this((byte) 3, (byte) 3, (byte) 0, (byte) 0);
    }

    @Override
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        boolean acted = false;

        for (EntityLivingBase entity : nearbyLivingEntities) {
            if (entity instanceof IMob) {
                entity.func_70097_a(DamageSource.MAGIC, 2.0F);
                acted = true;
            }
        }

        // False when no entity in the list is an IMob, including when the list is empty.
        return acted;
    }
}
