/*
 * Visits the blocks of a flat circle at the centre's height and passes each one to onBlock. Both
 * methods trace one octant with the midpoint error term: the hollow form mirrors each point eight
 * ways, and the filled form draws four horizontal spans per step. radius counts the centre block,
 * so 1 visits only the centre and 0 or less visits nothing. Blocks on the axes and diagonals can
 * be visited more than once, so onBlock should be able to handle repeats.
 */
package net.syvatro.witchery.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockActionCircle {
    public abstract void onBlock(World world, BlockPos pos);

    // Midpoint circle algorithm, outline only
    public void processHollowCircle(final World world, final BlockPos pos, int radius) {
        if (radius == 1) {
            drawPixel(world, pos);
        } else {
            // Turns the block count into an offset. For example, radius 3 gives x=2, y=0 and error
            // -1, which visits the offsets (±2,0), (0,±2), (±2,±1) and (±1,±2) before the loop
            // ends.
            radius--;
            int x = radius;
            int y = 0;
            int radiusError = 1 - x;

            // The loop ends once the octant from the axis to the diagonal is done, which is when x
            // falls below y.
            while (x >= y) {
                drawPixel(world, pos.add(x, 0, y));
                drawPixel(world, pos.add(y, 0, x));
                drawPixel(world, pos.add(-x, 0, y));
                drawPixel(world, pos.add(-y, 0, x));
                drawPixel(world, pos.add(-x, 0, -y));
                drawPixel(world, pos.add(-y, 0, -x));
                drawPixel(world, pos.add(x, 0, -y));
                drawPixel(world, pos.add(y, 0, -x));
                y++;
                // A negative error means the next point still lies inside the circle, so only y
                // moves; otherwise x also steps inward.
                if (radiusError < 0) {
                    radiusError += 2 * y + 1;
                } else {
                    x--;
                    radiusError += 2 * (y - x + 1);
                }
            }
        }
    }

    // Midpoint circle algorithm, filled with horizontal lines
    public void processFilledCircle(final World world, final BlockPos pos, int radius) {
        if (radius == 1) {
            drawPixel(world, pos);
        } else {
            radius--;
            int x = radius;
            int y = 0;
            int radiusError = 1 - x;

            while (x >= y) {
                // Each step fills the rows at ±y and ±x between their mirrored edges, and rows
                // reached on several steps are drawn again.
                drawLine(world, pos.add(-x, 0, y), pos.add(x, 0, y));
                drawLine(world, pos.add(-y, 0, x), pos.add(y, 0, x));
                drawLine(world, pos.add(-x, 0, -y), pos.add(x, 0, -y));
                drawLine(world, pos.add(-y, 0, -x), pos.add(y, 0, -x));
                y++;
                if (radiusError < 0) {
                    radiusError += 2 * y + 1;
                } else {
                    x--;
                    radiusError += 2 * (y - x + 1);
                }
            }
        }
    }

    private void drawLine(final World world, final BlockPos x1, final BlockPos x2) {
        // getAllInBox includes both corners, so a span from -x to x covers 2x+1 blocks.
        for (BlockPos pos : BlockPos.getAllInBox(x1, x2)) {
            drawPixel(world, pos);
        }
    }

    private void drawPixel(final World world, final BlockPos pos) {
        onBlock(world, pos);
    }
}
