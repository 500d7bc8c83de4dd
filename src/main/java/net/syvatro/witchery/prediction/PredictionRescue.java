/*
 * Summons a configurable defender when a living entity hurts the player, and sets it against the
 * attacker. As a PredictionAlwaysForced it carries a fulfilment duration, and checkHurtFulfillment
 * does all the work on the server. It picks a random column within four blocks and finds ground
 * with headroom. It then builds the rescuer reflectively from its World constructor, spawns it,
 * runs the optional spawnAction and aims the rescuer at the attacker. The nested Serializer reads
 * the rescuer id and the duration from JSON.
 */
package net.syvatro.witchery.prediction;

import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

import org.jetbrains.annotations.NotNull;

public class PredictionRescue<T extends EntityLiving> extends PredictionAlwaysForced {
    private final Class<T> entityClass;
    /**
     * May be null, and the JSON serializer always passes null.
     */
    private final Consumer<T> spawnAction;

    public PredictionRescue(int weight, String translationKey, int duration, Class<T> entityClass, Consumer<T> spawnAction) {
        super(weight, translationKey, duration);
        this.entityClass = entityClass;
        this.spawnAction = spawnAction;
    }

    @Override
    public boolean checkHurtFulfillment(World world, EntityPlayer player, DamageSource source) {
        // This is the true source, so for a projectile the shooter counts as the attacker.
        Entity attackingEntity = source.func_76346_g();

        // Damage with no living attacker, such as a fall, never fulfils this prediction.
        if (attackingEntity instanceof EntityLivingBase) {
            try {
                int x = MathHelper.func_76128_c(player.field_70165_t);
                // Here y is the feet level itself, not one below as in the other placement code.
                int y = MathHelper.func_76128_c(player.field_70163_u);
                int z = MathHelper.func_76128_c(player.field_70161_v);

                // Returns false on the client.
                if (world.field_72995_K)
                    return false;

                int MAX_DISTANCE = 4;
                int activeRadius = 2;

                // nextInt(5) gives 0..4, and values above 2 gain 4. With nx = x - 4 + ax, the
                // offset is -4, -3, -2, 3 or 4.
                int ax = world.field_73012_v.nextInt(activeRadius * 2 + 1);
                if (ax > activeRadius) ax += MAX_DISTANCE;

                int nx = x - 4 + ax;

                int az = world.field_73012_v.nextInt(activeRadius * 2 + 1);
                if (az > activeRadius) az += MAX_DISTANCE;

                int nz = z - 4 + az;

                int ny = y;
                while (!world.func_175623_d(new BlockPos(nx, ny, nz)) && ny < y + 8) ny++;
                while (world.func_175623_d(new BlockPos(nx, ny, nz)) && ny > 0) ny--;

                int hy = 0;
                while (world.func_175623_d(new BlockPos(nx, ny + hy + 1, nz)) && hy < 6) hy++;

                Constructor<T> ctor = entityClass.getConstructor(World.class);

                T entity = ctor.newInstance(world);

                // The entity is created before this check so its height can be compared. When it
                // does not fit it is discarded and false is returned, so this hit does not fulfil
                // the prediction.
                if (hy < entity.field_70131_O) {
                    return false;
                }

                // Centred on the column, 1.05 above the ground block.
                entity.func_70012_b(nx + 0.5, ny + 0.05 + 1, nz + 0.5, 0, 0);
                world.func_72838_d(entity);
                // Initial-spawn setup runs after the entity has joined the world, whereas
                // PredictionFight prepares its entity before spawning it.
                entity.func_180482_a(world.func_175649_E(entity.func_180425_c()), null);

                if (spawnAction != null)
                    spawnAction.accept(entity);
                // The attacker becomes the attack target, and creatures also get it as their
                // revenge target.
                entity.func_70624_b((EntityLivingBase) attackingEntity);

                if (entity instanceof EntityCreature)
                    entity.func_70604_c((EntityLivingBase) attackingEntity);

                WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(
                                entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2, EnumParticleTypes.SMOKE_NORMAL),
                        entity
                );

                return true;
            } catch (ReflectiveOperationException e) {
                // A missing or failing World constructor yields false.
                return false;
            }
        }

        return false;
    }

    public static class Serializer implements PredictionSerializer<PredictionRescue<?>> {
        /**
         * A shared instance; the serializer holds no state.
         */
        public static final Serializer INSTANCE = new Serializer();

        /**
         * Reads fulfillment_duration and the rescuer entity id. The id is resolved through
         * EntityList and cast without a check.
         */
        @Override
        public @NotNull PredictionRescue<?> read(int weight, String translationKey, @NotNull JsonObject json) {
            //noinspection unchecked
            return new PredictionRescue<>(
                    weight,
                    translationKey,
                    json.get("fulfillment_duration").getAsInt(),
                    (Class<EntityLiving>) EntityList.getClass(new ResourceLocation(json.get("rescuer").getAsString())),
                    null
            );
        }
    }
}
