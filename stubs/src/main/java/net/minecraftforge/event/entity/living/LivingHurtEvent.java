// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.living.LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted when a living entity takes damage; handlers may change the amount, canceling stops the damage. */
@net.minecraftforge.fml.common.eventhandler.Cancelable
public class LivingHurtEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() { return source; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}
