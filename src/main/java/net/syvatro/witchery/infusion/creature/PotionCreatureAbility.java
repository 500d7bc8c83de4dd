/*
 * Creature ability that, on activation, gives the player a potion effect whose potion, duration
 * and amplifier are fixed at construction. Its Serializer builds one from JSON or from a packet
 * buffer. In JSON, potion and duration are required and amplifier defaults to 0. The buffer
 * carries three ints, potion id, duration and amplifier, in the order write emits them.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class PotionCreatureAbility extends CreatureAbility
{
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionCreatureAbility(AbilitySerializer<?> serializer, Potion potion, int duration, int amplifier)
    {
        super(serializer);

        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop)
    {
        // A fresh PotionEffect is built on every activation. elapsedTicks and mop are ignored, so
        // a longer hold gives no stronger effect.
        player.func_70690_d(new PotionEffect(potion, duration, amplifier));
    }

    public static class Serializer implements AbilitySerializer<PotionCreatureAbility>
    {
        @Override
        public PotionCreatureAbility read(JsonObject json)
        {
            JsonElement amplifier = json.get("amplifier");

            // A missing "potion" or "duration" key makes json.get return null, and the following
            // getAs call throws. Only amplifier is optional.
            return new PotionCreatureAbility(this, Potion.func_180142_b(json.get("potion").getAsString()), json.get("duration").getAsInt(), amplifier == null ? 0 : amplifier.getAsInt());
        }

        @Override
        public PotionCreatureAbility read(PacketBuffer buffer)
        {
            // Java evaluates arguments left to right, so the three reads take potion id, duration
            // and amplifier in the same order write produces them.
            return new PotionCreatureAbility(this, Potion.func_188412_a(buffer.func_150792_a()), buffer.func_150792_a(), buffer.func_150792_a());
        }

        @Override
        public void write(PacketBuffer buffer, PotionCreatureAbility ability)
        {
            // The potion travels as an int id, which Potion.func_188412_a turns back on the
            // reading side.
            buffer.func_150787_b(Potion.func_188409_a(ability.potion));
            buffer.func_150787_b(ability.duration);
            buffer.func_150787_b(ability.amplifier);
        }
    }
}
