/*
 * Gives invisibility to each player in the list of nearby living entities and returns whether
 * there was at least one; the tile and the trigger flag are not used. Other creatures in the list
 * are skipped.
 */
package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;

/**
 * Ghost walking: players near the fetish walk unseen, as ghosts do, for five seconds at a time.
 */
public class InfusedSpiritGhostWalkerEffect extends InfusedSpiritEffect {
    public InfusedSpiritGhostWalkerEffect(byte spirits, byte spectres, byte banshees, byte poltergeists) {
        super("ghost_walking", spirits, spectres, banshees, poltergeists, true);
    }

    public InfusedSpiritGhostWalkerEffect() {
        // Default binding: three spirits, one spectre, one banshee and no poltergeists.
        this((byte) 3, (byte) 1, (byte) 1, (byte) 0);
    }

    @Override
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        boolean acted = false;

        for (EntityLivingBase entity : nearbyLivingEntities) {
            if (entity instanceof EntityPlayer) {
                // Each pass grants a fresh 100-tick invisibility (five seconds at 20 ticks a
                // second), so it lasts only while updates keep reaching the player.
                entity.func_70690_d(new PotionEffect(MobEffects.INVISIBILITY, 100));
                acted = true;
            }
        }

        // False for an empty list or one with no players.
        return acted;
    }
}
