/*
 * Creature ability that, when the holder is hurt by one specific damage source, raises the
 * player's infusion power by a fixed amount and cancels the hurt event. The amount is set in the
 * constructor. The nested Serializer fills it from JSON, using 25 when the key is absent, or from
 * a packet buffer. The buffer form is a single int, so read and write must stay in step.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.common.InfusionPower;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.util.WitcheryUtils;

public class LightningRechargeCreatureAbility extends CreatureAbility
{
    private final int increase;

    public LightningRechargeCreatureAbility(AbilitySerializer<?> serializer, int increase)
    {
        super(serializer);

        this.increase = increase;
    }

    @Override
    public void onDamage(World world, EntityPlayer player, LivingHurtEvent event)
    {
        // This is an identity comparison with the shared DamageSource.field_180137_b instance. Any
        // other source leaves both the power and the event untouched.
        if (event.getSource() == DamageSource.field_180137_b)
        {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);

            int maxPower = playerEx.infusionPower.getMaxPower();

            // InfusionPower is replaced, not changed in place, and the sum is clamped to maxPower.
            // For example, current 90, increase 25 and max 100 give 100.
            playerEx.infusionPower = new InfusionPower(playerEx.infusionPower.getInfusionType(), Math.min(playerEx.infusionPower.getCurrentPower() + increase, maxPower), maxPower);

            // This runs only after the new power object is stored on the extension.
            Infusion.syncPlayer(world, player);

            // Cancelling a LivingHurtEvent stops the damage, so the hit feeds power instead of
            // hurting.
            if (event.isCancelable())
                event.setCanceled(true);
        }
    }

    public static class Serializer implements AbilitySerializer<LightningRechargeCreatureAbility>
    {
        @Override
        public LightningRechargeCreatureAbility read(JsonObject json)
        {
            JsonElement increase = json.get("increase");

            // A missing "increase" key falls back to 25.
            return new LightningRechargeCreatureAbility(this, increase == null ? 25 : increase.getAsInt());
        }

        @Override
        public LightningRechargeCreatureAbility read(PacketBuffer buffer)
        {
            // This reads back the single int that write emits.
            return new LightningRechargeCreatureAbility(this, buffer.func_150792_a());
        }

        @Override
        public void write(PacketBuffer buffer, LightningRechargeCreatureAbility ability)
        {
            buffer.func_150787_b(ability.increase);
        }
    }
}
