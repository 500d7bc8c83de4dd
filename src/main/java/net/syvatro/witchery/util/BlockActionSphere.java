package net.syvatro.witchery.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Applies onBlock to every block of a sphere around the centre, like BlockActionCircle does for a
 * circle. A block counts as inside when its distance from the centre is below the radius.
 */
public abstract class BlockActionSphere {
    public abstract void onBlock(World world, BlockPos pos);

    public void drawFilledSphere(final World world, final BlockPos pos, int radius) {
        draw(world, pos, radius, false);
    }

    /**
     * Only the outer shell, one block thick.
     */
    public void drawHollowSphere(final World world, final BlockPos pos, int radius) {
        draw(world, pos, radius, true);
    }

    private void draw(World world, BlockPos pos, int radius, boolean hollow) {
        int outer = radius * radius;
        int inner = (radius - 1) * (radius - 1);

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    int distance = x * x + y * y + z * z;
                    if (distance < outer && (!hollow || distance >= inner)) {
                        onBlock(world, pos.add(x, y, z));
                    }
                }
            }
        }
    }
}
