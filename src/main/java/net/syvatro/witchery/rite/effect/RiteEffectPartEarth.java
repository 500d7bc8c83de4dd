/*
 * Carves a winding trench from the circle toward a chosen sacrificed item, one round pit per
 * server-side call. process reseeds a shared Random with the ritual id so every call replays the
 * same path, walks it with move, and at the step matching the stage counter digs a disc through
 * drawFilledCircle, drawLine and drawPixel. The nested Direction enum supplies the step offsets
 * and the starting heading.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice;
import net.syvatro.witchery.util.WitcheryUtils;

public class RiteEffectPartEarth extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectPartEarth> DESERIALIZER = json -> new RiteEffectPartEarth(
            ItemRiteSacrifice.parseIdentifier(json.get("foci").getAsString()),
            JsonUtils.func_151208_a(json, "length", 60),
            JsonUtils.func_151208_a(json, "width", 1),
            JsonUtils.func_151208_a(json, "depth", 10)
    );

    private static final Random RANDOM = new Random();

    private final long foci;
    private final int length;
    private final int width;
    private final int depth;

    public RiteEffectPartEarth(long foci, int length, int width, int depth) {
        this.foci = foci;
        this.length = length;
        this.width = width;
        this.depth = depth;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // Before any digging, the first step waits for a tick count divisible by 20.
        if (stage.get() == 0 && ticks % 20 != 0) {
            return RiteHandler.Result.STARTING;
        }

        if (!world.field_72995_K) {
            // Reseeding with the ritual id makes move return the same turns on each call, so each
            // pit continues the earlier ones; the world's own random only varies pit size.
            RANDOM.setSeed(ritual.id);

            int width = this.width + (ritual.covenSize > 2 ? 2 : 0);
            // Stage 0 digs at step 4, so no pit sits right at the circle; getAndIncrement advances
            // the stage only on this branch.
            int index = stage.getAndIncrement() + 4;

            BlockPos coord = pos.func_177977_b();
            // Expects the foci item among ritual.sacrificedItems; the first heading points from
            // just below the circle toward its location.
            Direction last = Direction.getFromHeading(coord, ritual.sacrificedItems.get(foci).getLocation());

            if (last == null)
                last = Direction.NORTH;

            for (int i = 1; i < length; i++) {
                // The turn chance is 2 in max(20 - i/2, 6): 10% at step 1, 2 in 15 at step 10, one
                // in three from step 28 on, so the trench runs straighter near the circle.
                last = move(RANDOM, last, Math.max(20 - (i / 2), 6));

                coord = coord.func_177982_a(last.x, 0, last.z);
                if (i == index) {
                    // Only the current step is dug: the radius is width, plus one on a 1-in-3
                    // roll, and the depth is depth-2 to depth+2, 8 to 12 by default.
                    drawFilledCircle(world, coord, width + (world.field_73012_v.nextInt(3) == 0 ? 1 : 0), depth - 2 + world.field_73012_v.nextInt(5));
                    break;
                }
            }
        }

        // With length 60 the run ends when stage reaches 55, after pits at steps 4 to 58, all
        // within the loop's last step 59.
        return stage.get() >= length - 5 ? RiteHandler.Result.COMPLETED : RiteHandler.Result.UPKEEP;
    }

    /**
     * Midpoint circle fill: each pass clears the rows at ±z and ±x across the current half-width,
     * and radiusError decides when x shrinks.
     */
    protected void drawFilledCircle(World world, BlockPos pos, int radius, int depth) {
        int x = radius;
        int z = 0;
        int radiusError = 1 - x;

        while (x >= z) {
            drawLine(world, pos.func_177982_a(-x, 0, z), pos.func_177982_a(x, 0, z), depth);
            drawLine(world, pos.func_177982_a(-z, 0, x), pos.func_177982_a(z, 0, x), depth);
            drawLine(world, pos.func_177982_a(-x, 0, -z), pos.func_177982_a(x, 0, -z), depth);
            drawLine(world, pos.func_177982_a(-z, 0, -x), pos.func_177982_a(z, 0, -x), depth);

            z++;

            if (radiusError < 0) {
                radiusError += 2 * z + 1;
            } else {
                x--;
                radiusError += 2 * (z - x + 1);
            }
        }
    }

    protected void drawLine(World world, BlockPos start, BlockPos end, int depth) {
        for (BlockPos pos : BlockPos.func_177980_a(start, end)) {
            drawPixel(world, pos, depth);
        }
    }

    /**
     * Clears a column of depth blocks from pos downward, skipping any that WitcheryUtils.canBreak
     * rejects; a depth of 0 or less clears nothing.
     */
    protected void drawPixel(World world, BlockPos pos, int depth) {
        for (int d = 0; d < depth; d++) {
            if (WitcheryUtils.canBreak(world.func_180495_p(pos.func_177979_c(d)))) {
                world.func_175698_g(pos.func_177979_c(d));
            }
        }
    }

    /**
     * Turns one step to either side on rolls 0 and 1 and otherwise keeps the heading, so a turn
     * comes with chance 2 in probability; default covers NORTH_WEST.
     */
    private Direction move(Random random, Direction last, int probability) {
        int val = random.nextInt(probability);

        switch (last) {
            case NORTH:
                if (val == 0) return Direction.NORTH_EAST;
                else if (val == 1) return Direction.NORTH_WEST;
                else return Direction.NORTH;
            case NORTH_EAST:
                if (val == 0) return Direction.NORTH;
                else if (val == 1) return Direction.EAST;
                else return Direction.NORTH_EAST;
            case EAST:
                if (val == 0) return Direction.NORTH_EAST;
                else if (val == 1) return Direction.SOUTH_EAST;
                else return Direction.EAST;
            case SOUTH_EAST:
                if (val == 0) return Direction.EAST;
                else if (val == 1) return Direction.SOUTH;
                else return Direction.SOUTH_EAST;
            case SOUTH:
                if (val == 0) return Direction.SOUTH_EAST;
                else if (val == 1) return Direction.SOUTH_WEST;
                else return Direction.SOUTH;
            case SOUTH_WEST:
                if (val == 0) return Direction.SOUTH;
                else if (val == 1) return Direction.WEST;
                else return Direction.SOUTH_WEST;
            case WEST:
                if (val == 0) return Direction.SOUTH_WEST;
                else if (val == 1) return Direction.NORTH_WEST;
                else return Direction.WEST;
            default:
                if (val == 0) return Direction.WEST;
                else if (val == 1) return Direction.NORTH;
                else return Direction.NORTH_WEST;
        }
    }

    @Override
    public int getRunTime() {
        return 1;
    }

    /**
     * Eight headings as unit x/z steps, with north as negative z and east as positive x.
     */
    private enum Direction {
        WEST(-1, 0),
        NORTH_WEST(-1, -1),
        NORTH(0, -1),
        NORTH_EAST(1, -1),
        EAST(1, 0),
        SOUTH_EAST(1, 1),
        SOUTH(0, 1),
        SOUTH_WEST(-1, 1);

        private final int x;
        private final int z;

        Direction(int x, int z) {
            this.x = x;
            this.z = z;
        }

        private static Direction getFromHeading(BlockPos original, BlockPos destination) {
            double x = original.func_177958_n() - destination.func_177958_n();
            double z = original.func_177952_p() - destination.func_177952_p();

            // The vector runs from destination to original, which the sectors account for: a
            // destination 3 east and 3 north gives atan2(3, -3) = 3π/4, which falls in NORTH_EAST.
            double yaw = Math.atan2(z, x);

            if (yaw > -Math.PI / 8 && yaw <= Math.PI / 8)
                return WEST;
            else if (yaw > Math.PI / 8 && yaw <= 3 * Math.PI / 8)
                return NORTH_WEST;
            else if (yaw > 3 * Math.PI / 8 && yaw <= 5 * Math.PI / 8)
                return NORTH;
            else if (yaw > 5 * Math.PI / 8 && yaw <= 7 * Math.PI / 8)
                return NORTH_EAST;
            else if (yaw > 7 * Math.PI / 8 || yaw <= -7 * Math.PI / 8)
                return EAST;
            else if (yaw > -7 * Math.PI / 8 && yaw <= -5 * Math.PI / 8)
                return SOUTH_EAST;
            else if (yaw > -5 * Math.PI / 8 && yaw <= -3 * Math.PI / 8)
                return SOUTH;
            else
                return SOUTH_WEST;
        }
    }
}
