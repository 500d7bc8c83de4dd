/*
 * Lifts a cylinder of blocks centred on the circle by one block per server-side call, together
 * with the entities standing over it. process counts calls in the shared stage counter and
 * rebuilds every layer of the cylinder through drawFilledCircle, which splits a layer into rows,
 * and drawLine, which moves a row's blocks up one. The rite ends once the counter reaches height
 * minus one.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockFetish;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.util.BlockUtil;

public class RiteEffectMovingEarth extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectMovingEarth> DESERIALIZER = json -> new RiteEffectMovingEarth(
            JsonUtils.func_151203_m(json, "radius"),
            JsonUtils.func_151208_a(json, "height", 8)
    );

    private final int radius;
    private final int height;

    public RiteEffectMovingEarth(int radius, int height) {
        this.radius = radius;
        this.height = height;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // When this flag is set the call returns COMPLETED at once, so the counter and the blocks
        // change only on the other side.
        if (world.field_72995_K) {
            return RiteHandler.Result.COMPLETED;
        }

        // The counter rises on every call, so the sound and particles play only on the first.
        if (stage.incrementAndGet() == 1) {
            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f));
            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 0.5f, 1f, EnumParticleTypes.PORTAL), world, pos);
        }

        // Each coven member widens the disc by two: radius 3 with a coven of 2 gives 7, and the
        // layers then start 14 above the centre.
        int radius = this.radius + ritual.covenSize * 2;
        int AIR_SPACE = radius * 2;

        // Layers are walked top-down, so a block lifted into the layer above lands in one already
        // handled this call and is not lifted twice; only the layer just below the circle counts
        // as the top layer.
        BlockPos depth = pos.func_177981_b(AIR_SPACE);
        while (depth.func_177956_o() >= pos.func_177956_o() - height) {
            drawFilledCircle(world, depth, radius, depth.func_177956_o() == pos.func_177956_o() - 1);
            depth = depth.func_177977_b();
        }

        AxisAlignedBB bounds = new AxisAlignedBB(pos.func_177982_a(-radius, 0, -radius), pos.func_177982_a(radius, AIR_SPACE, radius));

        for (Entity entity : world.func_72872_a(Entity.class, bounds)) {
            double dx = entity.field_70165_t - pos.func_177958_n();
            double dz = entity.field_70161_v - pos.func_177952_p();
            // The box only pre-filters; this test keeps entities within the disc's horizontal
            // radius.
            if (dx * dx + dz * dz <= radius * radius) {
                if (entity instanceof EntityLivingBase) {
                    entity.func_70634_a(entity.field_70165_t, entity.field_70163_u + 1, entity.field_70161_v);
                } else {
                    entity.field_70145_X = true;
                    entity.func_70107_b(entity.field_70165_t, entity.field_70163_u + 1, entity.field_70161_v);
                    entity.field_70145_X = false;
                }
            }
        }

        // With the default height 8, calls one to six return UPKEEP and the seventh returns
        // COMPLETED, giving seven lifts.
        if (stage.get() < height - 1) {
            return RiteHandler.Result.UPKEEP;
        }
        return RiteHandler.Result.COMPLETED;
    }

    /**
     * Midpoint circle fill: x starts at the radius and z at 0, each pass draws the rows at ±z and
     * ±x across the current half-width, radiusError decides when x shrinks, and the loop ends once
     * z passes x.
     */
    protected void drawFilledCircle(World world, BlockPos pos, int radius, boolean topLayer) {
        int x = radius;
        int z = 0;
        int radiusError = 1 - x;

        while (x >= z) {
            drawLine(world, pos.func_177982_a(-x, 0, z), pos.func_177982_a(x, 0, z), topLayer, radius, pos.func_177952_p());
            drawLine(world, pos.func_177982_a(-z, 0, x), pos.func_177982_a(z, 0, x), topLayer, radius, pos.func_177952_p());
            drawLine(world, pos.func_177982_a(-x, 0, -z), pos.func_177982_a(x, 0, -z), topLayer, radius, pos.func_177952_p());
            drawLine(world, pos.func_177982_a(-z, 0, -x), pos.func_177982_a(z, 0, -x), topLayer, radius, pos.func_177952_p());

            z++;

            if (radiusError < 0) {
                radiusError += 2 * z + 1;
            } else {
                x--;
                radiusError += 2 * (z - x + 1);
            }
        }
    }

    protected void drawLine(World world, BlockPos start, BlockPos end, boolean topLayer, int radius, int midZ) {
        for (BlockPos pos : BlockPos.func_177980_a(start, end)) {
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();

            Block highBlock = world.func_180495_p(pos.func_177984_a()).func_177230_c();
            Block lowBlock = world.func_180495_p(pos.func_177977_b()).func_177230_c();

            if (block != Blocks.field_150350_a && BlockUtil.isMovableBlock(block) && BlockUtil.isMovableBlock(highBlock) && BlockUtil.isMovableBlock(lowBlock)) {
                // edgeZ marks the outermost rows; below the top layer, blocks on those rows or at
                // a row's ends move only when nextInt(7) is not 0, about six times in seven, which
                // leaves a ragged rim.
                boolean edgeZ = midZ + radius == start.func_177952_p() || midZ - radius == end.func_177952_p();
                if (topLayer || !edgeZ && !pos.equals(start) && !pos.equals(end) || world.field_73012_v.nextInt(7) != 0) {
                    if (block.hasTileEntity(state)) {
                        TileEntity tileEntity = world.func_175625_s(pos);
                        // A block with a tile entity moves only if one is present, and a
                        // BlockFetish only when spectral; the same tile entity object is then
                        // placed one block higher.
                        if (tileEntity != null && (!(block instanceof BlockFetish) || ((BlockFetish) block).isSpectral())) {
                            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);

                            world.func_180501_a(pos.func_177984_a(), state, 2);
                            tileEntity.func_145829_t();
                            world.func_175690_a(pos.func_177984_a(), tileEntity);
                        }
                    } else {
                        world.func_180501_a(pos.func_177984_a(), state, 2);
                        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
                    }
                }
            }
        }
    }

    @Override
    public int getRunTime() {
        return 5;
    }
}
