/*
 * Predicts a trip to the Nether, which counts as fulfilled once the player is in dimension -1.
 * While the player is elsewhere, doSelfFulfillment sends them a message, passes their position to
 * an inherited method and tries to spawn a blaze close by. isPredictionPossible limits the
 * prediction to players outside the Nether whose extension records an earlier Nether visit.
 */
package net.syvatro.witchery.prediction;

import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.syvatro.witchery.util.WitcheryUtils;

public class PredictionNetherTrip extends Prediction {
    public PredictionNetherTrip(int weight, String translationKey) {
        super(weight, translationKey);
    }

    @Override
    public boolean isPredictionPossible(EntityPlayer player) {
        // Dimension -1 is the Nether.
        return player.field_71093_bK != -1 && WitcheryUtils.getExtension(player).hasVisitedNether();
    }

    @Override
    public boolean doSelfFulfillment(EntityPlayer player) {
        int RADIUS = 1;

        int x = MathHelper.func_76128_c(player.field_70165_t);
        int y = MathHelper.func_76128_c(player.field_70163_u) - RADIUS;
        int z = MathHelper.func_76128_c(player.field_70161_v);

        // Runs only on the server side, and is skipped when the player is already in the Nether.
        if (!player.field_70170_p.field_72995_K && player.field_71093_bK != -1) {
            player.func_145747_a(new TextComponentTranslation("prediction.witchery.nether_trip.summoned").func_150255_a(new Style().func_150238_a(TextFormatting.LIGHT_PURPLE)));
            player.func_181015_d(player.func_180425_c());
            World world = player.field_70170_p;

            int MAX_DISTANCE = 4;
            int MIN_DISTANCE = 2;
            int activeRadius = 2;

            // activeRadius * MIN_DISTANCE + RADIUS = 5, so ax is 0..4, and values above 2 gain 4.
            // With the -4 below, the column offset is -4, -3, -2, 3 or 4.
            int ax = world.field_73012_v.nextInt(activeRadius * MIN_DISTANCE + RADIUS);
            if (ax > activeRadius) ax += MAX_DISTANCE;

            int nx = x - 4 + ax;

            int az = world.field_73012_v.nextInt(activeRadius * MIN_DISTANCE + RADIUS);
            if (az > activeRadius) az += MAX_DISTANCE;

            int nz = z - 4 + az;

            int ny = y;
            while (!world.func_175623_d(new BlockPos(nx, ny, nz)) && ny < y + 8) ny++;
            while (world.func_175623_d(new BlockPos(nx, ny, nz)) && ny > 0) ny--;

            int hy = 0;
            while (world.func_175623_d(new BlockPos(nx, ny + hy + RADIUS, nz)) && hy < 6) hy++;

            EntityBlaze entity = new EntityBlaze(world);

            // When headroom is short no blaze appears, but true is still returned because the
            // message has already been sent.
            if (hy >= entity.field_70131_O) {
                entity.func_70012_b(nx + 0.5D, ny + 1, nz + 0.5D, 0, 0);
                world.func_72838_d(entity);
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean checkNormalFulfillment(World world, EntityPlayer player, boolean isPastDue) {
        return player.field_71093_bK == -1;
    }
}
