/*
 * Runs a rite that, after a 20-tick start and checks on dimension, biome and coven size, advances
 * a stage counter every 20 ticks and, at stage 5, consumes dropped items near the circle. Items
 * found in FOCIS choose a biome dictionary type and maybe a weather change, while a count of
 * another item picks the biome of that type. drawFilledCircle and drawLine write the biome ID into
 * cloned per-chunk biome arrays in one shared map, which process writes back to the chunks and
 * resends to players before changing the world's weather.
 */
package net.syvatro.witchery.rite.effect;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketChunkData;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.BiomeDictionary;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.brewing.ItemKey;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.RiteHandler;

public class RiteEffectClimateChange extends RiteEffect {
    /**
     * Builds an effect from JSON, reading the radius property and passing 16 as the fallback
     * value.
     */
    public static final Function1<JsonObject, RiteEffectClimateChange> DESERIALIZER = json -> new RiteEffectClimateChange(JsonUtils.func_151208_a(json, "radius", 16));

    /**
     * Maps a focus item key to the biome dictionary type it selects; END never appears as a value,
     * so process uses it as the "no focus seen" marker. A BiMap rejects a second key bound to an
     * existing value, so each type can be listed only once.
     */
    public static final BiMap<ItemKey, BiomeDictionary.Type> FOCIS = HashBiMap.create();

    static {
        FOCIS.put(ItemKey.get(Blocks.field_150345_g), BiomeDictionary.Type.FOREST);
        FOCIS.put(ItemKey.get(Blocks.field_150329_H, 1), BiomeDictionary.Type.PLAINS);
        FOCIS.put(ItemKey.get(Blocks.field_150348_b), BiomeDictionary.Type.SAVANNA);
        FOCIS.put(ItemKey.get(Blocks.field_150343_Z), BiomeDictionary.Type.MOUNTAIN);
        FOCIS.put(ItemKey.get(Items.field_151123_aH), BiomeDictionary.Type.SWAMP);
        FOCIS.put(ItemKey.get(Items.field_151131_as), BiomeDictionary.Type.OCEAN);
        FOCIS.put(ItemKey.get(WitcheryBlocks.ARTICHOKE_SEEDS), BiomeDictionary.Type.RIVER);
        FOCIS.put(ItemKey.get(Blocks.field_150434_aF), BiomeDictionary.Type.SANDY);
        FOCIS.put(ItemKey.get(WitcheryIngredientItems.ICY_NEEDLE), BiomeDictionary.Type.SNOWY);
        FOCIS.put(ItemKey.get(Blocks.field_150345_g, 3), BiomeDictionary.Type.JUNGLE);
        FOCIS.put(ItemKey.get(Blocks.field_150354_m), BiomeDictionary.Type.BEACH);
        FOCIS.put(ItemKey.get(Blocks.field_150337_Q), BiomeDictionary.Type.MUSHROOM);
    }

    /**
     * Base radius in blocks, scaled in process by the number of coven members beyond three.
     */
    protected final int radius;

    public RiteEffectClimateChange(int radius) {
        this.radius = radius;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Nothing happens during the first 20 ticks; tick 20 plays the start sound once and then
        // falls through to the checks below.
        if (ticks < 20)
            return RiteHandler.Result.STARTING;
        else if (ticks == 20)
            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

        if (world.field_72995_K)
            return RiteHandler.Result.COMPLETED;

        // May be null, so every message to the initiator below is guarded.
        EntityPlayer player = ritual.getInitiatingPlayer(world);

        Biome biome = world.getBiomeForCoordsBody(pos);

        // Aborts with a refund in dimensions 1 and -1 and in the two listed biomes, judged only at
        // the circle's own position.
        if (world.field_73011_w.getDimension() == 1 || world.field_73011_w.getDimension() == -1 || biome == Biomes.field_76779_k || biome == Biomes.field_76778_j) {
            world.func_184133_a(null, pos, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

            if (player != null)
                player.func_145747_a(new TextComponentTranslation("rite.witchery.invalid_dimension").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));

            return RiteHandler.Result.ABORTED_REFUND;
        }

        // Fewer than four members would make maxRadius zero or negative, since it is radius times
        // (covenSize - 3); a coven of 3 would give 0.
        if (ritual.covenSize < 4) {
            world.func_184133_a(null, pos, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

            if (player != null)
                player.func_145747_a(new TextComponentTranslation("rite.witchery.weak_coven").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));

            return RiteHandler.Result.ABORTED_REFUND;
        }

        // The checks above repeat on every tick, but the stage only advances on multiples of 20:
        // starting from 0, ticks 20, 40, 60 and 80 give stages 1 to 4 with growing particle
        // bursts, and tick 100 reaches stage 5, where the effect is applied.
        if (ticks % 20 == 0) {
            if (stage.incrementAndGet() < 5) {
                WitcheryNetworkChannel.sendToAllAround(new PacketParticles((float) pos.func_177958_n() + 0.5F, (float) pos.func_177956_o() + 1F, (double) pos.func_177952_p() + 0.5D, stage.get() * 2F, stage.get() * 1.1F, EnumParticleTypes.SPELL_INSTANT), world, pos.func_177984_a(), 16D);
            } else if (stage.get() == 5) {
                WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5F, pos.func_177956_o() + 1F, (double) pos.func_177952_p() + 0.5D, stage.get() * 2F, stage.get() * 1.5F, EnumParticleTypes.EXPLOSION_HUGE), world, pos.func_177984_a(), 16D);

                // Only dropped items within 8 blocks horizontally and 2 vertically of the circle
                // are read, whatever the rite's radius.
                double RADIUS = 8D;
                List<EntityItem> items = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos.func_177963_a(-RADIUS, -2, -RADIUS), pos.func_177963_a(RADIUS, 2, RADIUS)));

                BiomeDictionary.Type biomeType = BiomeDictionary.Type.END;
                WeatherChange weather = WeatherChange.NONE;
                int glowstone = 0;

                // Every matching stack is removed, so each focus is consumed; with several foci in
                // range the last one iterated sets biomeType, while weather changes only for
                // SNOWY, SANDY or OCEAN foci, so a SNOWY focus followed by a FOREST one gives a
                // FOREST biome with RAIN. Stacks matching neither FOCIS nor the glowstone item are
                // skipped and left in place.
                for (EntityItem item : items) {
                    ItemStack stack = item.func_92059_d();

                    BiomeDictionary.Type type = FOCIS.get(ItemKey.fromStack(stack));

                    if (type == null) {
                        if (stack.func_77973_b() != Items.field_151114_aO)
                            continue;

                        // Adds whole stack sizes, so one stack of 3 counts the same as three
                        // single items.
                        glowstone += stack.func_190916_E();
                    } else {
                        if (type == BiomeDictionary.Type.SNOWY)
                            weather = WeatherChange.RAIN;
                        else if (type == BiomeDictionary.Type.SANDY)
                            weather = WeatherChange.SUN;
                        else if (type == BiomeDictionary.Type.OCEAN)
                            weather = WeatherChange.THUNDER;

                        biomeType = type;
                    }

                    world.func_72900_e(item);
                    item.field_70170_p.func_184133_a(null, item.func_180425_c(), SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5F, 0.4F / (item.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));

                    WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(item.field_70165_t, item.field_70163_u, item.field_70161_v, 0.5F, 1F, EnumParticleTypes.SPELL_INSTANT), item);
                }

                if (biomeType == BiomeDictionary.Type.END) {
                    world.func_184133_a(null, pos, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

                    if (player != null)
                        player.func_145747_a(new TextComponentTranslation("rite.witchery.no_biome_foci").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));

                    return RiteHandler.Result.ABORTED_REFUND;
                }

                // Sorting by biome ID gives a fixed order for the glowstone index below.
                List<Biome> biomes = CollectionsKt.sortedWith(BiomeDictionary.getBiomes(biomeType), Comparator.comparingInt(Biome::func_185362_a));

                if (biomes.isEmpty()) {
                    world.func_184133_a(null, pos, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));

                    if (player != null)
                        player.func_145747_a(new TextComponentTranslation("rite.witchery.no_biome_foci").func_150255_a(new Style().func_150238_a(TextFormatting.DARK_RED)));

                    return RiteHandler.Result.ABORTED_REFUND;
                }

                // With a glowstone count g > 0 the index is min(g, size) - 1: for 5 biomes, g = 2
                // picks index 1 and g = 10 is clamped to index 4. With no glowstone, one of the
                // first three is picked at random when there are at least three, else index 0.
                int biomeID = Biome.func_185362_a(biomes.get(glowstone > 0 ? Math.min(glowstone, biomes.size()) - 1 : biomes.size() >= 3 ? world.field_73012_v.nextInt(3) : 0));

                // For example radius 16 with a coven of 4 gives 16 blocks, and a coven of 6 gives
                // 48.
                int maxRadius = radius * (ritual.covenSize - 3);
                HashMap<ChunkPos, byte[]> chunkMap = new HashMap<>();
                drawFilledCircle(world, pos, maxRadius, chunkMap, weather, biomeID);

                // Each touched chunk gets its edited biome array back, then a chunk data packet is
                // sent to every player in this world, each cast to EntityPlayerMP, so clients
                // receive the new biome.
                for (Map.Entry<ChunkPos, byte[]> entry : chunkMap.entrySet()) {
                    Chunk chunk = world.func_72964_e(entry.getKey().field_77276_a, entry.getKey().field_77275_b);

                    chunk.func_76616_a(entry.getValue());
                    chunk.func_76630_e();

                    SPacketChunkData data = new SPacketChunkData(chunk, 65535);

                    for (EntityPlayer playerEntity : world.field_73010_i)
                        ((EntityPlayerMP) playerEntity).field_71135_a.func_147359_a(data);
                }

                if (world instanceof WorldServer) {
                    WorldInfo worldinfo = world.func_72912_H();

                    // nextInt(600) yields 0 to 599, so the duration runs from 300 * 20 = 6000 to
                    // 899 * 20 = 17980 ticks.
                    int duration = (300 + world.field_73012_v.nextInt(600)) * 20;

                    // SUN acts only when one of the two weather checks is true and zeroes both
                    // timers; RAIN acts only when both are false; THUNDER acts whenever the second
                    // check is false. NONE has no case and leaves the weather untouched.
                    switch (weather) {
                        case SUN:
                            if (world.func_72896_J() || world.func_72911_I()) {
                                worldinfo.func_76080_g(0);
                                worldinfo.func_76090_f(0);
                                worldinfo.func_76084_b(false);
                                worldinfo.func_76069_a(false);
                            }

                            break;
                        case RAIN:
                            if (!world.func_72896_J() && !world.func_72911_I()) {
                                worldinfo.func_76080_g(duration);
                                worldinfo.func_76090_f(duration);
                                worldinfo.func_76084_b(true);
                                worldinfo.func_76069_a(false);
                            }

                            break;
                        case THUNDER:
                            if (!world.func_72911_I()) {
                                worldinfo.func_76080_g(duration);
                                worldinfo.func_76090_f(duration);
                                worldinfo.func_76084_b(true);
                                worldinfo.func_76069_a(true);
                            }

                            break;
                    }
                }

                return RiteHandler.Result.COMPLETED;
            }
        }

        // Reached on ticks that are not multiples of 20 and at stages 1 to 4, keeping the rite
        // running.
        return RiteHandler.Result.UPKEEP;
    }

    // Midpoint circle algorithm, filling the disc with horizontal lines
    protected void drawFilledCircle(World world, BlockPos pos, int radius, HashMap<ChunkPos, byte[]> chunkMap, WeatherChange weather, int biomeID) {
        int x = radius;
        int z = 0;
        // Worked for radius 2: the error starts at -1, so z becomes 1 with error 2; then z becomes
        // 2, x drops to 1 and the error becomes 6, ending the loop after two passes.
        int radiusError = 1 - x;

        // Each pass draws segments reaching x or z blocks from the centre, all at the centre's y;
        // a column visited twice just receives the same biome ID again.
        while (x >= z) {
            drawLine(world, pos.func_177982_a(-x, 0, z), pos.func_177982_a(x, 0, z), chunkMap, weather, biomeID);
            drawLine(world, pos.func_177982_a(-z, 0, x), pos.func_177982_a(z, 0, x), chunkMap, weather, biomeID);
            drawLine(world, pos.func_177982_a(-x, 0, -z), pos.func_177982_a(x, 0, z), chunkMap, weather, biomeID);
            drawLine(world, pos.func_177982_a(-z, 0, -x), pos.func_177982_a(z, 0, -x), chunkMap, weather, biomeID);

            z++;

            if (radiusError < 0) {
                radiusError += 2 * z + 1;
            } else {
                x--;
                radiusError += 2 * (z - x + 1);
            }
        }
    }

    /**
     * The first column touched in a chunk clones that chunk's biome array into chunkMap, so later
     * writes in the same chunk accumulate in one copy and nothing reaches the chunk until process
     * writes it back.
     */
    protected void drawLine(World world, BlockPos x1, BlockPos x2, HashMap<ChunkPos, byte[]> chunkMap, WeatherChange weather, int biomeID) {
        for (BlockPos pos : BlockPos.func_177980_a(x1, x2)) {
            ChunkPos coord = new ChunkPos(pos);

            byte[] map = chunkMap.get(coord);

            if (map == null) {
                Chunk chunk = world.func_175726_f(pos);

                map = chunk.func_76605_m().clone();

                chunkMap.put(coord, map);
            }

            // The index packs local z into the high four bits and local x into the low four: block
            // x 37, z -3 gives 5 and 13, so the index is 13 * 16 + 5 = 213. The byte cast keeps
            // only the low eight bits of the biome ID.
            map[(pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15] = (byte) biomeID;

            // With a SUN change, each column is also moved to the position returned by
            // func_175672_r, and the block there is removed when it is Blocks.field_150431_aC.
            if (weather == WeatherChange.SUN) {
                pos = world.func_175672_r(pos);

                if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150431_aC)
                    world.func_175698_g(pos);
            }
        }
    }

    /**
     * NONE leaves weather alone; the other values select one of the three branches of the weather
     * switch in process.
     */
    public enum WeatherChange {
        NONE,
        SUN,
        RAIN,
        THUNDER
    }
}
