/*
 * Turns the 3x3 patch of dirt or grass under a player into a gravel lid over a dug-out pit, and
 * treats fall damage as the prediction coming true. doSelfFulfillment first counts matching blocks
 * in the layer under the player's feet and digs only when all nine match. checkHurtFulfillment is
 * checked on its own against each incoming damage source.
 */
package net.syvatro.witchery.prediction;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.syvatro.witchery.util.WitcheryUtils;

public class PredictionFall extends Prediction {
    /**
     * Layers handled per column, counting the gravel layer: 10 gives one gravel block with nine
     * layers below it cleared.
     */
    private final int fallDistance;

    public PredictionFall(int weight, String translationKey, int fallDistance) {
        super(weight, translationKey);

        this.fallDistance = fallDistance;
    }

    @Override
    public boolean doSelfFulfillment(EntityPlayer player) {
        int RADIUS = 1;

        // y0 is one below the floored feet position, i.e. the layer the player stands on.
        int x0 = MathHelper.func_76128_c(player.field_70165_t);
        int y0 = MathHelper.func_76128_c(player.field_70163_u) - RADIUS;
        int z0 = MathHelper.func_76128_c(player.field_70161_v);

        World world = player.field_70170_p;

        // Works only on the server side and only when that layer is above y 8.
        if (!world.field_72995_K && y0 > 8) {
            int dirtCount = 0;
            for (int x2 = x0 - RADIUS; x2 <= x0 + RADIUS; x2++) {
                for (int z2 = z0 - RADIUS; z2 <= z0 + RADIUS; z2++) {
                    Material material = world.func_180495_p(new BlockPos(x2, y0, z2)).func_185904_a();
                    if (material == Material.field_151578_c || material == Material.field_151577_b) {
                        dirtCount++;
                    }
                }
            }

            // (1*2+1)^2 = 9, so every block of the 3x3 layer must be ground or grass; otherwise
            // nothing changes and false is returned.
            if (dirtCount == (RADIUS * 2 + 1) * (RADIUS * 2 + 1)) {
                for (int x2 = x0 - RADIUS; x2 <= x0 + RADIUS; x2++) {
                    for (int z2 = z0 - RADIUS; z2 <= z0 + RADIUS; z2++) {
                        for (int y2 = y0; y2 > y0 - fallDistance; y2--) {
                            BlockPos pos = new BlockPos(x2, y2, z2);
                            // The top layer always becomes gravel. Lower blocks are removed only
                            // when WitcheryUtils.canBreak allows, so the blocks it rejects stay in
                            // place.
                            if (y2 == y0) {
                                world.func_175656_a(pos, Blocks.field_150351_n.func_176223_P());
                            } else if (WitcheryUtils.canBreak(world.func_180495_p(pos))) {
                                world.func_175698_g(pos);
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
    public boolean checkHurtFulfillment(World world, EntityPlayer player, DamageSource source) {
        // Matches the shared fall damage source by identity only.
        return source == DamageSource.field_76379_h;
    }
}
