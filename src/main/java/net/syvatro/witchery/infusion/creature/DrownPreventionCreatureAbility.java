/*
 * On the server, spends infusion power to cancel one specific damage source, giving the player a
 * potion effect and a new air value instead. cost, duration, amplifier and air come from JSON or a
 * packet. The packet form writes all four in constructor order so that read can take them back in
 * the same order.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.common.InfusionPower;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.util.WitcheryUtils;

public class DrownPreventionCreatureAbility extends CreatureAbility {
    private final int cost;
    private final int duration;
    private final int amplifier;
    private final int air;

    public DrownPreventionCreatureAbility(AbilitySerializer<?> serializer, int cost, int duration, int amplifier, int air) {
        super(serializer);

        this.cost = cost;
        this.duration = duration;
        this.amplifier = amplifier;
        this.air = air;
    }

    @Override
    public void onDamage(World world, EntityPlayer player, LivingHurtEvent event) {
        // Runs only when world.field_72995_K is false, and matches the damage source by reference
        // against DamageSource.field_76369_e.
        if (!world.field_72995_K && (event.getSource() == DamageSource.field_76369_e)) {
            PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
            int currentEnergy = playerEx.infusionPower.getCurrentPower();

            // With too little power nothing is charged and the hurt event goes on unchanged. For
            // example, power 10 with cost 4 leaves 6, while power 3 with cost 4 does nothing.
            if (currentEnergy >= cost) {
                // The power object is replaced rather than edited, keeping its type and maximum
                // and lowering only the current value.
                playerEx.infusionPower = new InfusionPower(playerEx.infusionPower.getInfusionType(), currentEnergy - cost, playerEx.infusionPower.getMaxPower());

                world.func_184133_a(null, player.func_180425_c(),
                        SoundEvents.field_187646_bt,
                        player.func_184176_by(),
                        0.5F,
                        0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

                player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, duration, amplifier));
                player.func_70050_g(air);
                // Cancelling the event discards this hit.
                event.setCanceled(true);
            }
        }
        super.onDamage(world, player, event);
    }

    public static class Serializer implements AbilitySerializer<DrownPreventionCreatureAbility> {
        @Override
        public DrownPreventionCreatureAbility read(JsonObject json) {
            JsonElement amplifier = json.get("amplifier");

            // cost, duration and air must be present, because getAsInt on a missing key's null
            // throws. Only amplifier defaults, to 0.
            return new DrownPreventionCreatureAbility(this, json.get("cost").getAsInt(), json.get("duration").getAsInt(), amplifier == null ? 0 : amplifier.getAsInt(), json.get("air").getAsInt());
        }

        @Override
        public DrownPreventionCreatureAbility read(PacketBuffer buffer) {
            // Java evaluates arguments left to right, so the four reads fill cost, duration,
            // amplifier and air in the order write emits them.
            return new DrownPreventionCreatureAbility(this, buffer.func_150792_a(), buffer.func_150792_a(), buffer.func_150792_a(), buffer.func_150792_a());
        }

        @Override
        public void write(PacketBuffer buffer, DrownPreventionCreatureAbility ability) {
            buffer.func_150787_b(ability.cost);
            buffer.func_150787_b(ability.duration);
            buffer.func_150787_b(ability.amplifier);
            buffer.func_150787_b(ability.air);
        }
    }
}
