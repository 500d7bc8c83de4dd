// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.feature.WorldGenMegaJungle.
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A big jungle tree: a 2x2 trunk, a wide crown, and a few short branches with leaves down the trunk. */
public class WorldGenMegaJungle extends WorldGenHugeTrees {
    public WorldGenMegaJungle(boolean notify, int baseHeight, int extraRandomHeight, IBlockState wood, IBlockState leaves) {
        super(notify, baseHeight, extraRandomHeight, wood, leaves);
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        int height = getHeight(rand);
        if (!ensureGrowable(world, rand, position, height)) return false;
        BlockPos top = position.up(height);
        for (int layer = -2; layer <= 0; ++layer) growLeavesLayerStrict(world, top.up(layer), 2 - layer);
        for (int y = position.getY() + height - 2 - rand.nextInt(4); y > position.getY() + height / 2; y -= 2 + rand.nextInt(4)) {
            float angle = rand.nextFloat() * ((float) Math.PI * 2F);
            int bx = position.getX() + (int) (0.5F + Math.cos(angle) * 4.0F);
            int bz = position.getZ() + (int) (0.5F + Math.sin(angle) * 4.0F);
            for (int i = 0; i < 5; ++i) {
                bx = position.getX() + (int) (1.5F + Math.cos(angle) * i);
                bz = position.getZ() + (int) (1.5F + Math.sin(angle) * i);
                placeLog(world, new BlockPos(bx, y - 3 + i / 2, bz), woodMetadata);
            }
            growLeavesLayerStrict(world, new BlockPos(bx, y, bz), 1);
        }
        // The trunk gets logs only, because this stub places no vines: the game's big jungle tree
        // also hangs vines on the trunk's outer sides.
        for (int i = 0; i < height; ++i) {
            BlockPos at = position.up(i);
            placeLog(world, at, woodMetadata);
            placeLog(world, at.east(), woodMetadata);
            placeLog(world, at.south(), woodMetadata);
            placeLog(world, at.south().east(), woodMetadata);
        }
        return true;
    }
}
