/*
 * Requires one nearby entity of each listed class before a rite starts, and removes matching
 * creatures when the rite runs. prepareIfMatches checks the gathered entities against the class
 * set and returns null on success or a failure key. process later clears living matches inside the
 * ritual bounds with a sound and portal particles. addDescription lists the required creatures on
 * the client, and the Serializer reads the set from JSON or a packet and writes it as a count
 * followed by numeric entity ids, an order both sides must share.
 */
package net.syvatro.witchery.rite.sacrifice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.registry.RegistryWrappers;
import net.syvatro.witchery.rite.RiteHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntityRiteSacrifice extends RiteSacrifice {
    public static final RiteSacrifice.SacrificeSerializer<EntityRiteSacrifice> SERIALIZER = new Serializer();

    public final Set<Class<? extends Entity>> entities;

    public EntityRiteSacrifice(SacrificeSerializer<?> serializer, Set<Class<? extends Entity>> entities) {
        super(serializer);
        this.entities = entities;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    @Nullable
    public RiteSacrificeFailure prepareIfMatches(World world, BlockPos pos, int maxDistance, List<Runnable> matchActions, Set<Entity> entities, Set<ItemStack> grassperStacks) {
        // Collects each listed class seen among nearby entities. Several entities of one class
        // count once, so they cannot stand in for a missing class. An empty class set never
        // sees a match, so it always reports the failure.
        int required = this.entities.size();
        Set<Class<? extends Entity>> found = new HashSet<>();

        for (Entity entity : entities) {
            // Matching is on the exact runtime class, so subclasses of a listed class do not
            // count.
            if (this.entities.contains(entity.getClass())) {

                // Distance runs to the block's integer corner and may reach maxDistance + 1
                // inclusive; for example, maxDistance 4 accepts an entity exactly 5.0 away.
                if (entity.func_70011_f(
                        (double) pos.func_177958_n(),
                        (double) pos.func_177956_o(),
                        (double) pos.func_177952_p()
                ) <= (double) (maxDistance + 1)) {

                    found.add(entity.getClass());

                    // Returns as soon as every class is seen; for a set of cow and pig classes,
                    // two cows and no pig leave found at size one, so the loop falls through to
                    // the failure.
                    if (found.size() == required) {
                        return null;
                    }
                }
            }
        }

        return new RiteSacrificeFailure("missing_creature_sacrifice");
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos position, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Every listed living entity inside the ritual bounds is removed, not one per class; only
        // EntityLiving instances are queried here, so listed classes outside it are left in place.
        for (EntityLiving entity : world.func_72872_a(EntityLiving.class, ritual.bounds)) {
            if (entities.contains(entity.getClass())) {
                entity.func_70106_y();
                // The sound plays at the removed entity with volume 0.5 and pitch 0.4 divided by a
                // value from 0.8 to 1.2, about 0.33 to 0.5.
                entity.field_70170_p.func_184133_a(
                        null,
                        entity.func_180425_c(),
                        SoundEvents.field_187638_cR,
                        SoundCategory.PLAYERS,
                        0.5F,
                        0.4F / ((entity.field_70170_p.field_73012_v.nextFloat() * 0.4F) + 0.8F)
                );

                // Portal particles go to every client tracking the entity.
                WitcheryNetworkChannel.sendToAllTracking(
                        new PacketParticles(
                                entity.field_70165_t,
                                entity.field_70163_u,
                                entity.field_70161_v,
                                1.0F,
                                2.0F,
                                EnumParticleTypes.PORTAL
                        ),
                        entity
                );
            }
        }

        // The result is the same whether or not anything was removed.
        return RiteHandler.Result.COMPLETED;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addDescription(StringBuilder builder, float time) {
        for (Class<? extends Entity> entity : entities) {
            // Classes without a registry id are shown under generic; entries follow the set's
            // iteration order, not the JSON order.
            ResourceLocation id = EntityList.func_191306_a(entity);

            String s = id == null ? "generic" : EntityList.func_191302_a(id);

            // Each entry is a dark gray arrow followed by the translated name in black, on its own
            // line.
            builder.append(TextFormatting.DARK_GRAY).append(">").append(TextFormatting.BLACK).append(" ");
            builder.append(I18n.func_135052_a("entity." + s + ".name"));
            builder.append("\n");
        }
    }

    public static class Serializer extends SacrificeSerializer<EntityRiteSacrifice> {
        @Override
        public EntityRiteSacrifice read(JsonObject json) {
            // A missing entities array yields null instead of a sacrifice; each id string is
            // resolved through the entity registry to its class, and repeated ids collapse in the
            // set.
            JsonArray entitiesElement = json.getAsJsonArray("entities");
            if (entitiesElement != null) {
                Set<Class<? extends Entity>> entities = new HashSet<>();

                for (JsonElement entity : entitiesElement) {
                    //noinspection unchecked
                    entities.add(RegistryWrappers.ENTITIES
                            .get(new ResourceLocation(entity.getAsString()))
                            .getEntityClass()
                    );
                }

                return new EntityRiteSacrifice(this, entities);
            }
            return null;
        }

        @NotNull
        @Override
        public EntityRiteSacrifice read(PacketBuffer buffer) {
            // The packet holds a varint count and then that many varint entity ids, in the order
            // write produces them.
            int size = buffer.func_150792_a();
            Set<Class<? extends Entity>> entities = new HashSet<>(size);

            for (int i = 0; i < size; i++) {
                //noinspection unchecked
                entities.add(EntityList.func_90035_a(buffer.func_150792_a()));
            }

            return new EntityRiteSacrifice(this, entities);
        }

        @Override
        public void write(PacketBuffer buffer, EntityRiteSacrifice sacrifice) {
            // Writes the class count and then each class's numeric id; read depends on this exact
            // order.
            buffer.func_150787_b(sacrifice.entities.size());

            for (Class<? extends Entity> entity : sacrifice.entities) {
                buffer.func_150787_b(EntityList.getID(entity));
            }
        }
    }
}
