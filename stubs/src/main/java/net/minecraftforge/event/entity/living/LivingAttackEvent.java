// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted when a living entity is attacked, before any armor or damage is worked out; canceling stops the attack. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    private final DamageSource source;
    private final float amount;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() { return source; }

    public float getAmount() { return amount; }
}
