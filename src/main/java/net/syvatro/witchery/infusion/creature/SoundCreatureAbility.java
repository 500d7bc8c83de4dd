/*
 * Creature ability that plays one configured sound at the player's position on every activation.
 * The Serializer resolves the sound from a JSON "sound" resource name through the
 * SoundEvent.field_187505_a registry. Over the network it sends that registry's integer id
 * instead, so both ends need the same id assignments. The reading side uses func_148754_a and the
 * writing side uses func_148757_b.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class SoundCreatureAbility extends CreatureAbility
{
    private final SoundEvent sound;

    public SoundCreatureAbility(AbilitySerializer<?> serializer, SoundEvent sound)
    {
        super(serializer);

        this.sound = sound;
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop)
    {
        // This uses volume 0.5 and a pitch of 0.4 / (r * 0.4 + 0.8), which gives about 0.33 to
        // 0.5, as in the web and teleport abilities.
        world.func_184133_a(null, player.func_180425_c(), sound, player.func_184176_by(), 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
    }

    public static class Serializer implements AbilitySerializer<SoundCreatureAbility>
    {
        @Override
        public SoundCreatureAbility read(JsonObject json)
        {
            // A missing "sound" key makes json.get return null, which throws before any registry
            // lookup.
            return new SoundCreatureAbility(this, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(json.get("sound").getAsString())));
        }

        @Override
        public SoundCreatureAbility read(PacketBuffer buffer)
        {
            // This reverses write: the int read back is looked up by id in the same registry.
            return new SoundCreatureAbility(this, SoundEvent.field_187505_a.func_148754_a(buffer.func_150792_a()));
        }

        @Override
        public void write(PacketBuffer buffer, SoundCreatureAbility ability)
        {
            buffer.func_150787_b(SoundEvent.field_187505_a.func_148757_b(ability.sound));
        }
    }
}
