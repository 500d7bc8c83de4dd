package net.syvatro.witchery.potion;

import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.syvatro.witchery.init.WitcheryPotionEffects;

/**
 * A mob under this effect serves the player stored in its entity data: it never attacks its
 * enslaver, and turns on whatever attacks the enslaver.
 */
public class PotionEnslaved extends WitcheryPotion {
    private static final String ENSLAVER_KEY = "WitcheryEnslaver";

    public PotionEnslaved(int color) {
        super(true, color);

        setIncurable();
    }

    /**
     * Hostile mobs other than witches can be enslaved, as long as they are no boss.
     */
    public static boolean canCreatureBeEnslaved(EntityLivingBase creature) {
        return creature instanceof EntityMob && !(creature instanceof EntityWitch) && creature.isNonBoss();
    }

    /**
     * Fails when the mob already serves this player; otherwise the player becomes its enslaver and
     * the effect is applied without end.
     */
    public static boolean setEnslaverForMob(EntityLiving mob, EntityPlayer player) {
        if (isMobEnslavedBy(mob, player)) {
            return false;
        }

        mob.getEntityData().setUniqueId(ENSLAVER_KEY, player.getUniqueID());
        mob.addPotionEffect(new PotionEffect(WitcheryPotionEffects.ENSLAVED, Integer.MAX_VALUE));

        if (mob.getAttackTarget() == player) {
            mob.setAttackTarget(null);
        }

        return true;
    }

    public static boolean isMobEnslavedBy(EntityLiving mob, EntityLivingBase player) {
        UUID enslaver = getEnslaverId(mob);

        return enslaver != null && mob.isPotionActive(WitcheryPotionEffects.ENSLAVED) && enslaver.equals(player.getUniqueID());
    }

    private static UUID getEnslaverId(EntityLivingBase mob) {
        NBTTagCompound data = mob.getEntityData();

        return data.hasUniqueId(ENSLAVER_KEY) ? data.getUniqueId(ENSLAVER_KEY) : null;
    }

    @Override
    public boolean isReady(int duration, int amplifier) {
        return true;
    }

    @Override
    public void performEffect(EntityLivingBase entity, int amplifier) {
        if (!entity.world.isRemote && entity instanceof EntityLiving) {
            EntityLiving mob = (EntityLiving) entity;
            UUID enslaver = getEnslaverId(mob);
            EntityPlayer master = enslaver == null ? null : mob.world.getPlayerEntityByUUID(enslaver);

            if (master != null) {
                if (mob.getAttackTarget() == master) {
                    mob.setAttackTarget(null);
                }

                EntityLivingBase masterAttacker = master.getRevengeTarget();

                if (masterAttacker != null && masterAttacker != mob && masterAttacker.isEntityAlive()) {
                    mob.setAttackTarget(masterAttacker);
                }
            }
        }
    }
}
