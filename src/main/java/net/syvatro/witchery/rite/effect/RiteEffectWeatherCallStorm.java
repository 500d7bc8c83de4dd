/*
 * Calls a thunderstorm with a rising run of lightning around a circle. Each process call advances
 * the shared stage counter. The first four stages strike a fixed number of bolts, and the fourth
 * also starts rain and thunder on the server; later stages strike a random number. The rite
 * reports STARTING until the stage reaches the bolts setting, and spawnBolt keeps each strike away
 * from the circle's centre lines.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.rite.RiteHandler;

public class RiteEffectWeatherCallStorm extends RiteEffect {
    /**
     * All three values are required; no defaults are given.
     */
    public static final Function1<JsonObject, RiteEffectWeatherCallStorm> DESERIALIZER = json -> new RiteEffectWeatherCallStorm(
            JsonUtils.func_151203_m(json, "min_radius"),
            JsonUtils.func_151203_m(json, "max_radius"),
            JsonUtils.func_151203_m(json, "bolts")
    );

    private final int minRadius;
    private final int maxRadius;
    private final int bolts;

    public RiteEffectWeatherCallStorm(int minRadius, int maxRadius, int bolts) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.bolts = bolts;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        switch (stage.incrementAndGet()) {
            case 1:
            case 2:
                spawnBolt(world, pos);
                break;
            case 3:
                spawnBolt(world, pos);
                spawnBolt(world, pos);
                break;
            case 4:
                // The weather is only changed on a server world that is not already thundering.
                if (world instanceof WorldServer && !world.func_72911_I()) {
                    WorldInfo worldinfo = world.func_72912_H();

                    // Storm length in ticks is (300 + 0..599) * 20, between 6000 and 17980, and is
                    // used for both rain and thunder.
                    int i = (300 + world.field_73012_v.nextInt(600)) * 20;

                    worldinfo.func_76080_g(i);
                    worldinfo.func_76090_f(i);
                    worldinfo.func_76084_b(true);
                    worldinfo.func_76069_a(true);
                }
                spawnBolt(world, pos);
                break;
            default:
                // The bound is drawn again on every pass, so the loop runs until a draw is not
                // greater than j; each strike after the first also advances stage, so busy calls
                // bring the end nearer.
                for (int j = 0; j < world.field_73012_v.nextInt(4); j++) {
                    spawnBolt(world, pos);
                    if (j > 0) {
                        stage.incrementAndGet();
                    }
                }
        }

        // With bolts 10, the rite stays STARTING until the stage, including the extra advances,
        // reaches 10.
        return stage.get() < bolts ? RiteHandler.Result.STARTING : RiteHandler.Result.COMPLETED;
    }

    private void spawnBolt(World world, BlockPos pos) {
        // Each axis offset is drawn from 0 to 2 * activeRadius, and the upper half is shifted past
        // the inner band. With min 4 and max 10, offsets run from -10 to -4 and from 5 to 10.
        // Because both axes skip the band, strikes land in four corner squares around the circle.
        int activeRadius = (maxRadius - minRadius);

        int ax = world.field_73012_v.nextInt(activeRadius * 2 + 1);
        if (ax > activeRadius) ax += minRadius * 2;

        int x = (pos.func_177958_n() - maxRadius + ax);

        int az = world.field_73012_v.nextInt(activeRadius * 2 + 1);
        if (az > activeRadius) az += minRadius * 2;

        int z = (pos.func_177952_p() - maxRadius + az);

        EntityLightningBolt bolt = new EntityLightningBolt(
                world,
                x,
                pos.func_177956_o(),
                z,
                false
        );

        // The bolt is placed at the circle's height and registered as a weather effect.
        world.func_72942_c(bolt);
    }

    @Override
    public int getRunTime() {
        return 30;
    }
}
