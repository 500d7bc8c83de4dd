package net.syvatro.witchery.potion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.syvatro.witchery.init.WitcheryPotionEffects;

/**
 * Holds its entity in place against magical teleports: a teleport of a given strength fails while
 * the entity carries this effect at that amplifier or higher.
 */
public class PotionEnderInhibition extends WitcheryPotion {
    public PotionEnderInhibition(int color) {
        super(true, color);
    }

    /**
     * Strength 0 is stopped by any inhibition, strength 3 only by amplifier 3 (level IV) or more.
     * Entities that are not living are never inhibited.
     */
    public static boolean canTeleport(Entity entity, int strength) {
        if (entity instanceof EntityLivingBase) {
            PotionEffect effect = ((EntityLivingBase) entity).getActivePotionEffect(WitcheryPotionEffects.ENDER_INHIBITION);

            return effect == null || effect.getAmplifier() < strength;
        }

        return true;
    }
}
