/*
 * Spawns a configurable living entity near a player to start a fight. Fulfilment is either a hit
 * from that kind of entity or a configured damage type. doSelfFulfillment picks a random column
 * around the player and finds ground with headroom. It then builds the entity reflectively through
 * its World constructor, prepares it and passes it to spawnAction before adding it to the world.
 * The nested Serializer builds instances from JSON, supplying the spawnAction it was created with.
 */
package net.syvatro.witchery.prediction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.util.function.BiConsumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

import org.jetbrains.annotations.NotNull;

public class PredictionFight<T extends EntityLiving> extends Prediction {
    private final Class<T> entityClass;
    /**
     * The damage type name to match. When null, fulfilment is any damage whose true source is an
     * instance of entityClass.
     */
    private final String damage;
    /**
     * Receives the player and the new entity after initial-spawn setup but before the entity joins
     * the world.
     */
    private final BiConsumer<EntityPlayer, T> spawnAction;

    public PredictionFight(int weight, String translationKey, Class<T> entityClass, String damage, BiConsumer<EntityPlayer, T> spawnAction) {
        super(weight, translationKey);
        this.entityClass = entityClass;
        this.damage = damage;
        this.spawnAction = spawnAction;
    }

    @Override
    public boolean doSelfFulfillment(EntityPlayer player) {
        try {
            BlockPos pos = player.func_180425_c();
            World world = player.field_70170_p;

            // On the client nothing is spawned, yet true is returned.
            if (world.field_72995_K)
                return true;

            int radius = 2;
            int rangeSq = radius * radius;

            // nextInt(5) gives 0..4, and values above 2 gain 4. After subtracting 4 the offset is
            // -4, -3, -2, 3 or 4.
            int ax = world.field_73012_v.nextInt(radius * 2 + 1);
            if (ax > radius) ax += rangeSq;

            int az = world.field_73012_v.nextInt(radius * 2 + 1);
            if (az > radius) az += rangeSq;

            BlockPos p = pos.func_177982_a(ax - rangeSq, 0, az - rangeSq);

            while (!world.func_175623_d(p) && p.func_177956_o() < pos.func_177956_o() + 8) p = p.func_177984_a();
            while (world.func_175623_d(p) && p.func_177956_o() > 0) p = p.func_177977_b();

            int hy = 0;
            while (world.func_175623_d(p.func_177981_b(hy + 1)) && hy < 6) hy++;

            // Needs a public constructor taking only a World. A missing constructor, or one that
            // fails, is caught below and reported as false.
            Constructor<T> ctor = entityClass.getConstructor(World.class);

            T entity = ctor.newInstance(world);

            // The entity exists before this check so its height can be read. When headroom is
            // short it is dropped without ever being added to the world.
            if (hy < entity.field_70131_O)
                return false;

            entity.func_70012_b(p.func_177958_n() + 0.5, p.func_177956_o() + 1.05, p.func_177952_p() + 0.5, 0, 0);
            // Initial-spawn setup uses the local difficulty at the entity's new position, so
            // positioning must come first.
            entity.func_180482_a(world.func_175649_E(entity.func_180425_c()), null);
            spawnAction.accept(player, entity);

            world.func_72838_d(entity);

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(
                    entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2, EnumParticleTypes.SMOKE_NORMAL),
                    entity
            );

            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @Override
    public boolean checkHurtFulfillment(World world, EntityPlayer player, DamageSource source) {
        if (damage == null) {
            Entity attackingEntity = source.func_76346_g();
            // isAssignableFrom also accepts subclasses of entityClass.
            return attackingEntity != null && entityClass.isAssignableFrom(attackingEntity.getClass());
        }

        // Exact, case-sensitive comparison with the source's damage type string.
        return source.field_76373_n.equals(damage);
    }

    public static class Serializer<T extends EntityLiving> implements PredictionSerializer<PredictionFight<T>> {
        private final BiConsumer<EntityPlayer, T> spawnAction;

        public Serializer(BiConsumer<EntityPlayer, T> spawnAction) {
            this.spawnAction = spawnAction;
        }

        @Override
        public @NotNull PredictionFight<T> read(int weight, @NotNull String translationKey, @NotNull JsonObject json) {
            // damage_type is optional, and when it is absent the prediction matches by attacker
            // class. The entity id is resolved through EntityList and cast to T without a check.
            JsonElement element = json.get("damage_type");

            //noinspection unchecked
            return new PredictionFight<>(
                    weight,
                    translationKey,
                    (Class<T>) EntityList.getClass(new ResourceLocation(json.get("entity").getAsString())),
                    element == null ? null : element.getAsString(),
                    spawnAction
            );
        }
    }
}
