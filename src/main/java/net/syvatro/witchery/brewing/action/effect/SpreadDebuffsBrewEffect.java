/*
 * Moves curable debuffs from the target to nearby living creatures. Each qualifying debuff is
 * copied to every neighbor and then removed from the target, with both the count and the strength
 * limited by the brew strength.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.potion.WitcheryPotion;

public class SpreadDebuffsBrewEffect extends BrewActionEffect {
    
    public SpreadDebuffsBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack stack) {
        int strength = modifiers.getStrength();
        // Reach grows with strength, e.g. strength 1 gives radius 8 and radiusSq 64.
        double radius = (strength + 1) * 4;
        double radiusSq = radius * radius;
        
        // The box query is coarse; the squared-distance test below turns it into a sphere.
        AxisAlignedBB bounds = targetEntity.getEntityBoundingBox().expand(radius, radius, radius);
        // Number of debuffs to spread, e.g. strength 1 at factor 1.5 gives ceil(3.0) = 3.
        int maxBuffs = (int) Math.ceil((strength + 1) * modifiers.powerScalingFactor);
        
        List<EntityLivingBase> entities = world.getEntitiesWithinAABB(EntityLivingBase.class, bounds);
        List<EntityLivingBase> others = new ArrayList<>();
        
        // The target is excluded so it does not get its own debuffs back.
        for (EntityLivingBase otherEntity : entities)
            if (otherEntity != targetEntity && otherEntity.getDistanceSq(targetEntity) < radiusSq)
                others.add(otherEntity);
        
        Collection<PotionEffect> effects = targetEntity.getActivePotionEffects();
        // Removal waits until after the loop so the effect collection is not changed while it is
        // being iterated.
        List<Potion> effectsToRemove = new ArrayList<>();
        
        for (PotionEffect effect : effects) {
            Potion potion = effect.getPotion();
            // Amplifier limit is max(strength - 1, 1): 1 for strengths 0 to 2, and 2 at strength
            // 3.
            if (WitcheryPotion.isDebuff(potion) && WitcheryPotion.isCurable(potion) && effect.getAmplifier() <= Math.max(strength - 1, 1)) {
                effectsToRemove.add(potion);
                
                for (EntityLivingBase other : others) {
                    // Each neighbor gets its own copy of the effect.
                    other.addPotionEffect(new PotionEffect(effect));
                }
                
                // The limit counts debuffs, not neighbors; it stops once the allowed number has
                // been spread.
                if (--maxBuffs <= 0) {
                    break;
                }
            }
        }
        
        for (Potion id : effectsToRemove) {
            targetEntity.removePotionEffect(id);
        }
    }
}
