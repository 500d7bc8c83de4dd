package net.syvatro.witchery.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * An effect that acts on its entity from the living-update event rather than from the potion's own
 * tick, with the active effect's amplifier and ticks left.
 */
public interface IHandleLivingUpdate {
    void onLivingUpdate(World world, EntityLivingBase entity, LivingEvent.LivingUpdateEvent event, int amplifier, int duration);
}
