/*
 * Applies a timed potion effect to a living entity the player is aiming at and plays a sound at
 * the player. The serializer builds the ability from JSON or a packet buffer and writes its single
 * duration value back.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class BlindTargetCreatureAbility extends CreatureAbility {
    private final int duration;

    public BlindTargetCreatureAbility(AbilitySerializer<?> serializer, int duration) {
        super(serializer);

        this.duration = duration;
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        // All three checks must pass or nothing happens. A null hit, a result that is not an
        // entity, or an entity that is not living leaves the world untouched.
        if (mop != null && mop.field_72313_a == RayTraceResult.Type.ENTITY && mop.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase targetPlayer = (EntityLivingBase) mop.field_72308_g;

            // Pitch is 1/(r*0.4+1.2)+0.5 for a random r in [0,1). r=0 gives about 1.33, and r near
            // 1 gives about 1.13.
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187646_bt, player.func_184176_by(), 1, 1.0F / (world.field_73012_v.nextFloat() * 0.4F + 1.2F) + 0.5F);
            targetPlayer.func_70690_d(new PotionEffect(MobEffects.field_76440_q, duration));
        }
    }

    public static class Serializer implements AbilitySerializer<BlindTargetCreatureAbility> {
        @Override
        public BlindTargetCreatureAbility read(JsonObject json) {
            JsonElement duration = json.get("duration");

            // A missing "duration" key falls back to 200.
            return new BlindTargetCreatureAbility(this, duration == null ? 200 : duration.getAsInt());
        }

        @Override
        public BlindTargetCreatureAbility read(PacketBuffer buffer) {
            return new BlindTargetCreatureAbility(this, buffer.func_150792_a());
        }

        @Override
        public void write(PacketBuffer buffer, BlindTargetCreatureAbility ability) {
            buffer.func_150787_b(ability.duration);
        }
    }
}
