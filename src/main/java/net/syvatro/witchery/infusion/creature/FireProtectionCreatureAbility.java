/*
 * When a hurt event is cancelable and its source returns true from func_76347_k(), spends infusion
 * power to give the player a potion effect and play a sound. This is skipped while that effect is
 * already active. The serializer reads cost, duration and amplifier from JSON with defaults, or
 * from a packet in the order write emits them.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.common.InfusionPower;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.util.WitcheryUtils;

public class FireProtectionCreatureAbility extends CreatureAbility {
    private final int cost;
    private final int duration;
    private final int amplifier;

    public FireProtectionCreatureAbility(AbilitySerializer<?> serializer, int cost, int duration, int amplifier) {
        super(serializer);

        this.cost = cost;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public void onDamage(World world, EntityPlayer player, LivingHurtEvent event) {
        if (event.getSource().func_76347_k() && event.isCancelable()) {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            int currentEnergy = playerEx.infusionPower.getCurrentPower();

            // Skipping while the effect is active means one charge covers its whole duration. With
            // cost 3 and duration 200, later qualifying hits inside that window charge nothing.
            if (currentEnergy >= cost && !player.func_70644_a(MobEffects.field_76426_n)) {
                // Builds a new InfusionPower with the same type and maximum and the current value
                // reduced by cost. Power 5 with cost 3 leaves 2; power 2 with cost 3 fails the
                // check above and charges nothing.
                playerEx.infusionPower = new InfusionPower(playerEx.infusionPower.getInfusionType(), currentEnergy - cost, playerEx.infusionPower.getMaxPower());

                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, duration, amplifier));
                // Volume is 0.5 and pitch is 0.4/(r*0.4+0.8) for r in [0,1), which ranges from
                // about 0.5 down to about 0.33.
                world.func_184133_a(null, player.func_180425_c(),
                        SoundEvents.field_187646_bt,
                        player.func_184176_by(),
                        0.5F,
                        0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            }
        }
    }

    public static class Serializer implements AbilitySerializer<FireProtectionCreatureAbility> {
        @Override
        public FireProtectionCreatureAbility read(JsonObject json) {
            JsonElement cost = json.get("cost");
            JsonElement duration = json.get("duration");
            JsonElement amplifier = json.get("amplifier");
            // Every key is optional, with defaults of cost 3, duration 200 and amplifier 0.
            return new FireProtectionCreatureAbility(this, cost == null ? 3 : cost.getAsInt(), duration == null ? 200 : duration.getAsInt(), amplifier == null ? 0 : amplifier.getAsInt());
        }

        @Override
        public FireProtectionCreatureAbility read(PacketBuffer buffer) {
            // Reads cost, duration and amplifier in the same order write emits them.
            return new FireProtectionCreatureAbility(this, buffer.func_150792_a(), buffer.func_150792_a(), buffer.func_150792_a());
        }

        @Override
        public void write(PacketBuffer buffer, FireProtectionCreatureAbility ability) {
            buffer.func_150787_b(ability.cost);
            buffer.func_150787_b(ability.duration);
            buffer.func_150787_b(ability.amplifier);
        }
    }
}
