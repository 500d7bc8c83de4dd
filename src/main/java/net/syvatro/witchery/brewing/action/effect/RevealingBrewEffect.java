/*
 * Strips concealment from a creature. It clears invisibility, returns a player in a non-default
 * form to normal with sound and smoke, and unobscures summoned undead.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.entity.EntitySummonedUndead;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.init.data.WitcheryAlternateForms;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.WitcheryUtils;

public class RevealingBrewEffect extends BrewActionEffect {
    public RevealingBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack stack) {
        // Removing the potion effect covers potion-based invisibility.
        if (targetEntity.isPotionActive(MobEffects.INVISIBILITY))
            targetEntity.removePotionEffect(MobEffects.INVISIBILITY);
        
        // For players, the invisible flag is also cleared directly, in case it remains set.
        if (targetEntity instanceof EntityPlayer && targetEntity.isInvisible())
            targetEntity.setInvisible(false);
        
        if (targetEntity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) targetEntity;
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            // The form check compares against the PLAYER form constant; on a match the current
            // form is set to null.
            if (playerEx.getCurrentForm() == WitcheryAlternateForms.PLAYER) {
                player.playSound(WitcherySounds.ENTITY_VAMPIRE_POOF, 0.5F, 0.4F / (player.world.rand.nextFloat() * 0.4F + 0.8F));
                // Smoke goes to every client tracking the player.
                WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(player.posX, player.posY, player.posZ, 0.5F, 2F, EnumParticleTypes.SMOKE_NORMAL), player);
                playerEx.setCurrentForm(null);
            }
        }
        
        // Summoned undead hidden by obscuring are made visible again.
        if (targetEntity instanceof EntitySummonedUndead && ((EntitySummonedUndead) targetEntity).isObscured())
            ((EntitySummonedUndead) targetEntity).setObscured(false);
    }
}
