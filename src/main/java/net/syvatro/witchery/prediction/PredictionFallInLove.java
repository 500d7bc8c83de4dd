/*
 * Spawns a villager a few blocks from the player and forces it to pursue that player through
 * EntityAIMateWithPlayer, with smoke particles and a sound. The inherited shouldActivate gates
 * checkNormalFulfillment. After that gate, a random nearby column is searched for ground with
 * enough headroom. The method returns true only when the villager was actually spawned.
 */
package net.syvatro.witchery.prediction;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.ai.EntityAIMateWithPlayer;
import net.syvatro.witchery.init.WitcherySounds;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

public class PredictionFallInLove extends PredictionAlwaysForced {
    public PredictionFallInLove(int weight, String translationKey, int duration) {
        super(weight, translationKey, duration);
    }

    @Override
    public boolean checkNormalFulfillment(World world, EntityPlayer player, boolean isPastDue) {
        if (!shouldActivate(world, isPastDue)) return false;

        BlockPos pos = player.func_180425_c();

        int maxRange = 6;
        int activeRadius = 2;

        // nextInt(5) gives 0..4, and values above 2 jump by 8. After subtracting maxRange the
        // offset is -6, -5, -4, 5 or 6, so the villager is never within 3 blocks of the player on
        // that axis.
        int ax = world.field_73012_v.nextInt(activeRadius * 2 + 1);
        if (ax > activeRadius) ax += 8;

        int az = world.field_73012_v.nextInt(activeRadius * 2 + 1);
        if (az > activeRadius) az += 8;

        BlockPos p = pos.func_177982_a(ax - maxRange, 0, az - maxRange);

        // First climb out of non-air blocks, up to 8 above the player's y. Then drop through air
        // until resting on a non-air block, stopping at y 0.
        while (!world.func_175623_d(p) && p.func_177956_o() < pos.func_177956_o() + 8)
            p = p.func_177984_a();
        while (world.func_175623_d(p) && p.func_177956_o() > 0)
            p = p.func_177977_b();

        // hy counts the free air blocks above that ground, capped at 6, and it must reach the
        // villager's height.
        int hy = 0;
        while (world.func_175623_d(p.func_177981_b(hy + 1)) && hy < 6) hy++;

        EntityVillager entity = new EntityVillager(world, 0);

        if (hy >= entity.field_70131_O && world.func_180495_p(p).func_185915_l()) {
            entity.func_70012_b(p.func_177958_n() + 0.5, p.func_177956_o() + 1.05, p.func_177952_p() + 0.5, 0, 0);
            world.func_72838_d(entity);

            // The task is forced onto this player and only then registered at priority 1 on the
            // villager's task list.
            EntityAIMateWithPlayer task = new EntityAIMateWithPlayer(entity);
            task.forceTask(player);

            entity.field_70714_bg.func_75776_a(1, task);

            WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(
                    entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2, EnumParticleTypes.SMOKE_NORMAL),
                    entity
            );

            // The sound plays at the player's position with volume 0.5. Its pitch is 0.4 divided
            // by a value in 0.8..1.2, so it falls between about 0.33 and 0.5.
            world.func_184133_a(
                    null,
                    player.func_180425_c(),
                    WitcherySounds.ENTITY_PLAYER_LOVED,
                    player.func_184176_by(),
                    0.5f,
                    0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f)
            );

            return true;
        }

        return false;
    }
}
