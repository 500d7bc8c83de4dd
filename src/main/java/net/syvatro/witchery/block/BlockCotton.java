/*
 * Cotton bush that spreads by itself only in the spirit world. On each random tick it has a one in
 * six chance to act. It then acts only when at least one of the four side neighbours one level
 * down is flowing spirit. It stops if the nearby area is already crowded with cotton. Otherwise it
 * random-walks up to four steps to pick a spot and plants a copy there if the spot is empty and
 * canBlockSpread accepts it.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockCotton extends BlockBush {

    public BlockCotton() {
        super(Material.field_151585_k);
        func_149711_c(0);
        func_149672_a(SoundType.field_185850_c);
        // Random ticking must be on for func_180650_b to run at all.
        func_149675_a(true);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    /**
     * True only in the spirit world, when the inherited bush check passes for pos and the block
     * below is one of the two listed vanilla ground blocks.
     */
    public boolean canBlockSpread(World world, BlockPos pos) {
        if (WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(world) && this.func_180671_f(world, pos, world.func_180495_p(pos))) {
            Block blockBelow = world.func_180495_p(pos.func_177977_b()).func_177230_c();
            return blockBelow == Blocks.field_150346_d || blockBelow == Blocks.field_150349_c;
        } else {
            return false;
        }
    }

    // True when the block at pos is not the given block
    private boolean isBlockMatch(World world, BlockPos pos, Block block) {
        return world.func_180495_p(pos).func_177230_c() != block;
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) { // update tick
        // Server only; on average one random tick in six goes on to the spreading logic.
        if (!world.field_72995_K && world.field_73012_v.nextInt(6) == 0) {
            // Spreads only in the spirit world next to flowing spirit
            if (!WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(world) || this.isBlockMatch(world, pos.func_177982_a(1, -1, 0), WitcheryBlocks.FLOWING_SPIRIT) &&
                    this.isBlockMatch(world, pos.func_177982_a(-1, -1, 0), WitcheryBlocks.FLOWING_SPIRIT) &&
                    this.isBlockMatch(world, pos.func_177982_a(0, -1, 1), WitcheryBlocks.FLOWING_SPIRIT) &&
                    this.isBlockMatch(world, pos.func_177982_a(0, -1, -1), WitcheryBlocks.FLOWING_SPIRIT)) {
                return;
            } else {

                // Counts cotton in a 9 by 9 by 3 box, with x and z within 4 and y within 1, which
                // is 243 positions including this plant. Finding a fifth stops spreading, so the
                // plant itself plus four others already blocks it.
                byte radius = 4;
                int maxMatches = 5;
                for (int x = (pos.func_177958_n() - radius); x <= pos.func_177958_n() + radius; ++x) {
                    for (int z = pos.func_177952_p() - radius; z <= pos.func_177952_p() + radius; ++z) {
                        for (int y = pos.func_177956_o() - 1; y <= pos.func_177956_o() + 1; ++y) {
                            if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == this) {
                                --maxMatches;
                                if (maxMatches <= 0) return;
                            }
                        }
                    }
                }

                // Each offset is -1, 0 or 1; the y term is 0 half the time and -1 or 1 a quarter
                // of the time each.
                BlockPos newPos = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(2) - rand.nextInt(2), rand.nextInt(3) - 1);

                // Random walk: a valid candidate becomes the new base, an invalid one is
                // discarded, and each round draws a fresh neighbour of the current base.
                for (int attempts = 0; attempts < 4; ++attempts) {
                    if (world.func_175623_d(newPos) && this.canBlockSpread(world, newPos)) {
                        pos = newPos;
                    }

                    newPos = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(2) - rand.nextInt(2), rand.nextInt(3) - 1);
                }

                // Only the last candidate drawn is checked again and planted; flag 2 sends the
                // change to clients without a neighbour update.
                if (world.func_175623_d(newPos) && this.canBlockSpread(world, newPos)) {
                    world.func_180501_a(newPos, this.func_176223_P(), 2);
                }
            }
        }
    }
}
