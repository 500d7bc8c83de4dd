// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted when a living entity dies; canceling keeps it alive. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class LivingDeathEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    private final DamageSource source;

    public LivingDeathEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() { return source; }
}
