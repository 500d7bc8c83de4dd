/*
 * On the server, creates an explosion at the player's position. Once the activation has lasted
 * powerUp ticks, it charges one unit and doubles the radius; shorter activations are free and use
 * the base radius.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ExplosionCreatureAbility extends CreatureAbility {
    private final int powerUp;
    private final float radius;

    public ExplosionCreatureAbility(AbilitySerializer<?> serializer, int powerUp, float radius) {
        super(serializer);

        this.powerUp = powerUp;
        this.radius = radius;
    }

    @Override
    public int activateCost(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        // With the default powerUp of 60, 59 ticks costs 0 and 60 or more costs 1.
        return elapsedTicks >= powerUp ? 1 : 0;
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        // Nothing happens unless world.field_72995_K is false.
        if (!world.field_72995_K) {
            // With radius 3 the call below uses 3 before powerUp and 6 after. The "mobGriefing"
            // game rule is passed as its last argument.
            double posX = player.field_70165_t;
            double posY = player.field_70163_u;
            double posZ = player.field_70161_v;
            // A fully powered-up explosion has twice the radius
            world.func_72876_a(player, posX, posY, posZ, radius * (elapsedTicks >= powerUp ? 2 : 1), world.func_82736_K().func_82766_b("mobGriefing"));
        }
    }

    public static class Serializer implements AbilitySerializer<ExplosionCreatureAbility> {
        @Override
        public ExplosionCreatureAbility read(JsonObject json) {
            JsonElement powerUp = json.get("power_up");
            JsonElement radius = json.get("radius");

            // Missing keys default to a powerUp of 60 ticks and a radius of 3.
            return new ExplosionCreatureAbility(this, powerUp == null ? 60 : powerUp.getAsInt(), radius == null ? 3 : radius.getAsFloat());
        }

        @Override
        public ExplosionCreatureAbility read(PacketBuffer buffer) {
            // radius travels as a raw float and powerUp through the same int pair the other
            // abilities use. write emits them in this same order.
            return new ExplosionCreatureAbility(this, buffer.func_150792_a(), buffer.readFloat());
        }

        @Override
        public void write(PacketBuffer buffer, ExplosionCreatureAbility ability) {
            buffer.func_150787_b(ability.powerUp);
            buffer.writeFloat(ability.radius);
        }
    }
}
