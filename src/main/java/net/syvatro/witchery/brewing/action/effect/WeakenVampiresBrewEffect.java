/*
 * Weakens vampires: a vampire player first loses stored vampire blood, then every vampire target
 * gets a timed potion effect. Targets that are not vampires are left untouched.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.init.WitcheryTransformations;
import net.syvatro.witchery.util.CreatureUtil;
import net.syvatro.witchery.util.WitcheryUtils;

public class WeakenVampiresBrewEffect extends BrewActionEffect {
    public WeakenVampiresBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        if (CreatureUtil.isVampire(targetEntity)) {
            if (targetEntity instanceof EntityPlayer) {
                PlayerExtendedData playerEx = WitcheryUtils.getExtension((EntityPlayer) targetEntity);
                // The blood lost grows with strength, from 50 at strength 0 to 90 at strength 2,
                // and markChanged follows so the changed player data is flagged.
                playerEx.getTransformation(WitcheryTransformations.VAMPIRE).decreaseBlood(50 + 20 * modifiers.getStrength(), false);
                playerEx.markChanged();
            }
            // This passes false where VinesBrewEffect passes modifiers.noParticles, so that
            // modifier has no influence here; the effect lasts 1800 ticks.
            PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.field_76437_t, 20 * 90, false, modifiers.caster);
        }
    }
}
