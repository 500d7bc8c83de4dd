/*
 * A permanent, incurable harmful effect that makes a nightmare creature hunt whoever carries it.
 * Once per second on the server, and only outside the spirit world, it rolls a chance that rises
 * with the amplifier. On success it spawns a creature at the entity's position, unless a nightmare
 * already tied to this entity is nearby.
 */
package net.syvatro.witchery.potion;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.syvatro.witchery.entity.EntityNightmare;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.init.WitcheryDimensions;

public class PotionWakingNightmare extends WitcheryPotion implements IHandleLivingUpdate {

    public PotionWakingNightmare(int color) {
        super(true, color);

        setPermanent();
        setIncurable();
    }

    @Override
    public void onLivingUpdate(World world, EntityLivingBase entity, LivingEvent.LivingUpdateEvent event, int amplifier, int duration) {
        // The modulo check runs the logic once every 20 ticks, at offset 3, rather than every
        // tick.
        if (!world.isRemote && world.getTotalWorldTime() % 20 == 3 && !WitcheryDimensions.SPIRIT_WORLD.isInDimension(entity)) {
            // Chance per check: amplifier 0–1 gives 1 in 180, 2–3 gives 1 in 60, and 4 or more
            // gives 1 in 30.
            if (world.rand.nextInt(amplifier > 3 ? 30 : amplifier > 1 ? 60 : 180) == 0) {
                double R = 16;
                double H = 8;

                // Search box of 32×16×32 blocks centred on the entity.
                AxisAlignedBB bounds = new AxisAlignedBB(entity.posX - R, entity.posY - H, entity.posZ - R, entity.posX + R, entity.posY + H, entity.posZ + R);
                List<EntityNightmare> entities = world.getEntitiesWithinAABB(EntityNightmare.class, bounds);

                boolean doNothing = false;

                for (EntityNightmare nightmare : entities) {
                    // A nightmare whose victim id matches this entity's UUID blocks a new spawn,
                    // so one victim never gets a second nightmare within range.
                    if (entity.getUniqueID().equals(nightmare.getVictimId())) {
                        doNothing = true;

                        break;
                    }
                }

                if (!doNothing) {
                    Infusion.spawnCreature(world, EntityNightmare.class, entity.getPosition(), entity, 2, 6, null, null);
                }
            }
        }
    }
}
