/*
 * Rite effect that consumes up to three nearby creatures of one configured type, turns fetish
 * blocks in the surrounding cube spectral, and drops a spectral stone built from that type and
 * count. The JSON deserializer supplies the allowed entity classes and the radius. process runs
 * the sacrifice first, and if nothing qualified it aborts with a refund before any fetish changes
 * or any item spawns.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockFetish;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.item.ItemSpectralStone;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.RiteHandler;

public class RiteEffectSummonSpectralStone extends RiteEffect {
    /**
     * Builds the effect from JSON: each name in "entities" is resolved to a class, names that
     * resolve to null are dropped by mapNotNullTo, and duplicates collapse in the HashSet;
     * "radius" defaults to 5 when absent.
     */
    public static final Function1<JsonObject, RiteEffectSummonSpectralStone> DESERIALIZER = json -> new RiteEffectSummonSpectralStone(
        CollectionsKt.mapNotNullTo(
            json.getAsJsonArray("entities"),
            new HashSet<>(),
            it -> EntityList.getClass(new ResourceLocation(it.getAsString()))
        ),
        JsonUtils.func_151208_a(json, "radius", 5)
    );

    /**
     * Matched by exact runtime class, so a subclass of a listed type does not count.
     */
    private final Set<Class<? extends Entity>> entities;
    private final int radius;

    public RiteEffectSummonSpectralStone(Set<Class<? extends Entity>> entities, int radius) {
        this.entities = entities;
        this.radius = radius;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Stays null until the first qualifying creature fixes the type for the whole rite; later
        // creatures of other listed types are skipped.
        Class<? extends EntityCreature> entityType = null;
        int count = 0;

        // The query box is a cube around pos; the squared-distance check below trims it to a
        // sphere, so radius 5 accepts a squared distance of 25 but not 26.
        for (EntityCreature entity : world.func_72872_a(net.minecraft.entity.EntityCreature.class, new AxisAlignedBB(pos.func_177982_a(-radius, -radius, -radius), pos.func_177982_a(radius, radius, radius)))) {
            Class<? extends EntityCreature> foundType = entity.getClass();

            if (entities.contains(foundType) && entity.func_174818_b(pos) <= radius * radius) {
                if (entityType == null) {
                    entityType = foundType;
                }

                // Only creatures of the first matching type are consumed
                if (entityType == foundType) {
                    ++count;

                    entity.func_70106_y();
                    // Pitch is 0.4 divided by a value in [0.8, 1.2), so it lands between about
                    // 0.33 and 0.5.
                    entity.field_70170_p.func_184133_a(null, entity.func_180425_c(), SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5F, 0.4F / (entity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
                    WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 1.0F, 2.0F, EnumParticleTypes.PORTAL), entity);

                    // Caps the sacrifice at three, so with four matching cows in range only three
                    // are consumed and the fourth is left untouched.
                    if (count >= 3) {
                        break;
                    }
                }
            }
        }

        // Nothing qualified, so the rite stops here and the player gets the error before any
        // fetish or item is touched.
        if (count <= 0) {
            RiteEffect.error("missing_creature_sacrifice", ritual.getInitiatingPlayer(world));

            return RiteHandler.Result.ABORTED_REFUND;
        }

        // The fetishes within the radius turn spectral, keeping their bound spirits.
        for (BlockPos at : BlockPos.func_177980_a(pos.func_177982_a(-radius, -radius, -radius), pos.func_177982_a(radius, radius, radius))) {
            // Unlike the creature search, this scans the full cube: 11 × 11 × 11 = 1331 positions
            // at radius 5.
            Block block = world.func_180495_p(at).func_177230_c();
            if (block instanceof BlockFetish) ((BlockFetish) block).makeSpectral(world, at);
        }

        ItemStack stack = ItemSpectralStone.makeStack(entityType, count);

        if (!stack.func_190926_b()) {
            // Spawned over the block centre, 1.5 above pos, with only an upward push of 0.3.
            EntityItem itemEntity = new EntityItem(world, (double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 1.5D, (double) pos.func_177952_p() + 0.5D, stack);
            itemEntity.field_70159_w = 0.0D;
            itemEntity.field_70181_x = 0.3D;
            itemEntity.field_70179_y = 0.0D;
            world.func_72838_d(itemEntity);
            itemEntity.field_70170_p.func_184133_a(null, itemEntity.func_180425_c(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5F, 0.4F / (itemEntity.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(itemEntity.field_70165_t, itemEntity.field_70163_u, itemEntity.field_70161_v, 0.5F, 0.5F, EnumParticleTypes.SPELL), itemEntity);
        }

        // Completion is reported even when the stack came out empty and no item spawned.
        return RiteHandler.Result.COMPLETED;
    }
}
