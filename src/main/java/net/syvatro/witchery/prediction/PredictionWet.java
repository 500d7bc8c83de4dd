/*
 * Sinks the 3x3 dirt or grass layer under a player into a water-filled pit capped with gravel, and
 * treats the player being wet as fulfilment. doSelfFulfillment changes nothing unless all nine
 * blocks are ground or grass. checkNormalFulfillment is independent of it and only reads the
 * player's wet state.
 */
package net.syvatro.witchery.prediction;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.util.WitcheryUtils;

public class PredictionWet extends Prediction {
    /**
     * Layers per column, counting the gravel top: 5 gives gravel at y0 and water in the four
     * layers below.
     */
    private final int depth;

    public PredictionWet(int weight, String translationKey, int depth) {
        super(weight, translationKey);
        this.depth = depth;
    }

    @Override
    public boolean doSelfFulfillment(EntityPlayer player) {
        int RADIUS = 1;

        int x0 = MathHelper.func_76128_c(player.field_70165_t);
        int y0 = MathHelper.func_76128_c(player.field_70163_u) - RADIUS;
        int z0 = MathHelper.func_76128_c(player.field_70161_v);

        World world = player.field_70170_p;

        // Runs only on the server side, only when y0 is above 5, and only when the world
        // provider's func_177495_o check is false.
        if (!world.field_72995_K && y0 > 5 && !world.field_73011_w.func_177495_o()) {
            int dirtCount = 0;
            for (int x2 = x0 - RADIUS; x2 <= x0 + RADIUS; x2++) {
                for (int z2 = z0 - RADIUS; z2 <= z0 + RADIUS; z2++) {
                    Material material = world.func_180495_p(new BlockPos(x2, y0, z2)).func_185904_a();
                    if (material == Material.field_151578_c || material == Material.field_151577_b) {
                        dirtCount++;
                    }
                }
            }

            // All 9 blocks must match; otherwise false is returned with no changes.
            if (dirtCount == (RADIUS * 2 + 1) * (RADIUS * 2 + 1)) {

                for (int x2 = x0 - RADIUS; x2 <= x0 + RADIUS; x2++) {
                    for (int z2 = z0 - RADIUS; z2 <= z0 + RADIUS; z2++) {
                        for (int y2 = y0; y2 > y0 - depth; y2--) {
                            BlockPos pos = new BlockPos(x2, y2, z2);
                            if (y2 == y0) {
                                world.func_175656_a(pos, Blocks.field_150351_n.func_176223_P());
                            } else if (WitcheryUtils.canBreak(world.func_180495_p(pos))) {
                                // Only blocks that WitcheryUtils.canBreak accepts are replaced
                                // with water; the others stay in place.
                                world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
                            }
                        }
                    }
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean checkNormalFulfillment(World world, EntityPlayer player, boolean isPastDue) {
        // Fulfilled whenever the player's wet check is true, whatever made them wet.
        return player.func_70026_G();
    }
}
