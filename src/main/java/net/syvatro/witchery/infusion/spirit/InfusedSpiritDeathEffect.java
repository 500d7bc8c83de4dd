package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;

/**
 * Death's own spirits: hidden from the book, and like InfusedSpiritEffects.DEATH it ignores the
 * tile, the trigger and nearby entities and always reports that it acted.
 */
public class InfusedSpiritDeathEffect extends InfusedSpiritEffect {
    public InfusedSpiritDeathEffect() {
        super("death", (byte) 0, (byte) 5, (byte) 5, (byte) 5, false);
    }

    @Override
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        return true;
    }
}
