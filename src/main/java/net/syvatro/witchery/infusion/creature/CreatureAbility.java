/*
 * Base type for creature abilities, where every hook does nothing or returns a neutral value, so
 * subclasses override only the events they handle. Each instance keeps the serializer that made
 * it. That lets the ability be written to a buffer and rebuilt through the same serializer's read.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.registry.WitcheryIdentityRegistry;

public class CreatureAbility {
    private final AbilitySerializer<?> serializer;

    public CreatureAbility(AbilitySerializer<?> serializer) {
        this.serializer = serializer;
    }

    public AbilitySerializer<?> getSerializer() {
        return serializer;
    }

    /**
     * Returns zero here. Subclasses may return a cost that depends on elapsedTicks, as the
     * explosion ability does.
     */
    public int activateCost(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        return 0;
    }

    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {

    }

    public void onUpdate(World world, EntityPlayer player) {

    }

    public void onDamage(World world, EntityPlayer player, LivingHurtEvent event) {

    }

    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {

    }

    public boolean allowSpeedUp() {
        return true;
    }

    /**
     * Used for abilities with no settings. Both reads ignore their input and call the factory with
     * this serializer, and write emits nothing, so a packet round trip reads and writes zero
     * bytes.
     */
    public static class SimpleSerializer<T extends CreatureAbility> implements AbilitySerializer<T> {
        private final Function1<AbilitySerializer<?>,T> factory;

        public SimpleSerializer(Function1<AbilitySerializer<?>, T> factory) {
            this.factory = factory;
        }

        @Override
        public T read(JsonObject json) {
            return factory.invoke(this);
        }

        @Override
        public T read(PacketBuffer buffer) {
            return factory.invoke(this);
        }

        @Override
        public void write(PacketBuffer buffer, T ability) {

        }
    }

    public interface AbilitySerializer<T extends CreatureAbility> {
        /**
         * A single registry shared through the interface, typed by ResourceLocation and
         * serializer.
         */
        WitcheryIdentityRegistry<ResourceLocation, AbilitySerializer<?>> REGISTRY = new WitcheryIdentityRegistry<>();

        T read(JsonObject json);

        T read(PacketBuffer buffer);

        void write(PacketBuffer buffer, T ability);
    }
}
