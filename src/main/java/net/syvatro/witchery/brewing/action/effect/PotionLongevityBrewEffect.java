/*
 * Extends a creature's non-instant potion effects, then marks it queasy. A second dose while
 * queasy brings blindness or nausea instead of another extension.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryPotionEffects;

public class PotionLongevityBrewEffect extends BrewActionEffect {
    
    public PotionLongevityBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToEntity(World world, EntityLivingBase target, ModifiersEffect modifiers, ItemStack actionStack) {
        // While queasy, one time in three gives 2400 ticks of blindness; otherwise 6000 ticks of
        // nausea.
        if (target.isPotionActive(WitcheryPotionEffects.QUEASY)) {
            if (target.world.rand.nextInt(3) == 0)
                target.addPotionEffect(new PotionEffect(MobEffects.BLINDNESS, 2400, 0, true, true));
            else
                target.addPotionEffect(new PotionEffect(MobEffects.NAUSEA, 6000, 0, true, true));
        } else {
            Collection<PotionEffect> potionEffects = target.getActivePotionEffects();
            // A target with no effects is left untouched and does not become queasy.
            if (!potionEffects.isEmpty()) {
                List<PotionEffect> newEffects = new ArrayList<>();
                
                // Boost is 3600 ticks at scaling factor 1, rounded up.
                int durationBoost = MathHelper.ceil(modifiers.powerScalingFactor * (3 * 20 * 60));	//3 mins @ power 1
                
                for (PotionEffect potionEffect : potionEffects) {
                    // Instant effects are not copied, so the clear below removes them.
                    if (!potionEffect.getPotion().isInstant()) {
                        int remainingTicks = potionEffect.getDuration();
                        // The extension never exceeds the time left, so a duration at most
                        // doubles. For example, 1000 remaining becomes 2000, and 6000 remaining
                        // becomes 9600.
                        int newDuration = remainingTicks + Math.min(remainingTicks, durationBoost);
                        newEffects.add(new PotionEffect(potionEffect.getPotion(), newDuration, potionEffect.getAmplifier(), potionEffect.getIsAmbient(), true));
                    }
                }
                
                // Active effects are cleared before the rebuilt ones are added, so the new
                // durations replace the old effects.
                target.clearActivePotions();
                for (PotionEffect potionEffect : newEffects)
                    target.addPotionEffect(potionEffect);
                
                // Queasiness lasts 3 * max(1, 4 - strength) minutes, e.g. 12 minutes at strength 0
                // and 3 minutes from strength 3.
                int mins = 3 * Math.max(1, 4 - modifiers.getStrength());
                target.addPotionEffect(new PotionEffect(WitcheryPotionEffects.QUEASY, mins * 60 * 20, 0, true, true)); //shorter if stronger
                
            }
        }
    }
}
