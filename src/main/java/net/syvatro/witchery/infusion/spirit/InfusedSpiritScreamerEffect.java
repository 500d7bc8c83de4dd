/*
 * Plays a ghast scream at the fetish tile's block when the fetish is triggered or a player is
 * among the nearby entities, and returns true only then.
 */
package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;

/**
 * Shrieking: the banshees scream when the fetish is set off or a player comes near.
 */
public class InfusedSpiritScreamerEffect extends InfusedSpiritEffect {
    public InfusedSpiritScreamerEffect(byte spirits, byte spectres, byte banshees, byte poltergeists) {
        super("shrieking", spirits, spectres, banshees, poltergeists, true);
    }

    public InfusedSpiritScreamerEffect() {
        // Default binding: three spirits and two banshees, with no spectres or poltergeists.
        this((byte) 3, (byte) 0, (byte) 2, (byte) 0);
    }

    @Override
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        // Only players count; a list holding only other creatures does not set off the scream.
        boolean playerNear = nearbyLivingEntities.stream().anyMatch(entity -> entity instanceof EntityPlayer);

        if (trigger || playerNear) {
            // With a null player, the world sends the scream to every listener in range.
            tile.func_145831_w().func_184133_a(null, tile.func_174877_v(), SoundEvents.ENTITY_GHAST_SCREAM, SoundCategory.BLOCKS, 1.0F, 1.0F);
            return true;
        }

        // An empty list with no trigger also ends here.
        return false;
    }
}
