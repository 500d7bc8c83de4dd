/*
 * Strips listed blocks out of the ground beneath a circle, one horizontal layer per call, and
 * drops them as items around the circle. The deserializer builds a map from coven size to allowed
 * block states. process keeps its depth in the shared stage counter, so each call digs one layer
 * deeper than the last. It keeps asking for upkeep until the pulse budget or the bottom limit is
 * reached.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.util.WitcheryUtils;

public class RiteEffectTransposeOres extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectTransposeOres> DESERIALIZER = json -> {
        // Keys of coven_size_blocks must be integer strings, since Integer.parseInt throws on
        // anything else; each value is an array of block state strings collected into a set.
        Int2ObjectOpenHashMap<Set<IBlockState>> map = new Int2ObjectOpenHashMap<>();

        JsonObject covenSizeBlocks = JsonUtils.func_152754_s(json, "coven_size_blocks");

        for (Map.Entry<String, JsonElement> entry : covenSizeBlocks.entrySet()) {
            map.put(
                    Integer.parseInt(entry.getKey()),
                    CollectionsKt.mapTo(
                            entry.getValue().getAsJsonArray(),
                            new HashSet<>(),
                            it -> WitcheryUtils.parseBlockState(it.getAsString())
                    )
            );
        }

        // Radius defaults to 8 and pulses to 30.
        return new RiteEffectTransposeOres(
                JsonUtils.func_151208_a(json, "radius", 8),
                JsonUtils.func_151208_a(json, "pulses", 30),
                map
        );
    };

    protected final int radius;
    protected final int pulses;
    protected final Int2ObjectMap<Set<IBlockState>> blocks;

    public RiteEffectTransposeOres(int radius, int pulses, Int2ObjectMap<Set<IBlockState>> blocks) {
        this.radius = radius;
        this.pulses = pulses;
        this.blocks = blocks;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos position, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Incrementing first means the first call scans the layer one block below the circle, not
        // the circle's own layer.
        stage.incrementAndGet();

        // The layer is a square of side 2 * radius + 1 at depth stage; radius 8 scans 17 by 17
        // blocks.
        for (BlockPos pos : BlockPos.func_177980_a(
                position.func_177982_a(-radius, -stage.get(), -radius),
                position.func_177982_a(radius, -stage.get(), radius)
        )) {
            IBlockState state = world.func_180495_p(pos);

            // Tiers from the ritual's coven size down to 0 are checked, so a larger coven also
            // unlocks the states of every smaller tier; the first tier holding the state wins and
            // the break stops further tiers, so each block is taken at most once.
            for (int i = ritual.covenSize; i >= 0; i--) {
                Set<IBlockState> allowedStates = blocks.get(i);

                if (allowedStates != null && allowedStates.contains(state)) {
                    ItemStack stack = new ItemStack(
                            state.func_177230_c(),
                            1,
                            state.func_177230_c().func_180651_a(state)
                    );

                    // The drop spawns at a random column in the same square, where nextInt(2 *
                    // radius + 1) gives offsets from -radius to +radius, two blocks above the
                    // cleared layer; only the server removes the block and adds the item.
                    if (!stack.func_190926_b()) {
                        EntityItem entity = new EntityItem(
                                world,
                                (position.func_177958_n() - radius) + world.field_73012_v.nextInt((2 * radius) + 1),
                                (position.func_177956_o() - stage.get()) + 2,
                                (position.func_177952_p() - radius) + world.field_73012_v.nextInt((2 * radius) + 1),
                                stack
                        );

                        if (!world.field_72995_K) {
                            world.func_175698_g(pos);
                            world.func_72838_d(entity);
                        }
                    }

                    break;
                }
            }
        }

        // Upkeep continues while stage stays below pulses plus five per unit of coven size and the
        // layer stays above y 2. With pulses 30, coven size 2 and the circle at y 20, the budget
        // is 40 layers, but the depth check ends the rite once stage reaches 18.
        return stage.get() < (pulses + (5 * ritual.covenSize)) && (position.func_177956_o() - stage.get()) > 2
                ? RiteHandler.Result.UPKEEP
                : RiteHandler.Result.COMPLETED;
    }

    @Override
    public int getRunTime() {
        return 10;
    }
}
