/*
 * Rite effect that gives every player within a radius of the rite position a manifestation
 * duration, lengthened by a bonus for each coven member. It refunds the rite when no player is in
 * range. DESERIALIZER reads radius, time and coven_member_bonus, with defaults of 5, 125 and 25.
 * On success process plays a sound, sends instant-spell particles to nearby clients and reports
 * COMPLETED.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.util.WitcheryUtils;

public class RiteEffectManifestation extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectManifestation> DESERIALIZER = (json) -> new RiteEffectManifestation(
            JsonUtils.func_151208_a(json, "radius", 5),
            JsonUtils.func_151208_a(json, "time", 125),
            JsonUtils.func_151208_a(json, "coven_member_bonus", 25)
    );

    private final int radius;
    private final int time;
    /**
     * Extra duration added for each member of the ritual's coven.
     */
    private final int nbtCovenBonus;

    public RiteEffectManifestation(int radius, int time, int nbtCovenBonus) {
        this.radius = radius;
        this.time = time;
        this.nbtCovenBonus = nbtCovenBonus;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        if (!world.field_72995_K) {
            int r = radius;
            // This is the same search as the infusion rite: a box r blocks out on x and z and one
            // block up from pos, followed by a distance check to keep the area circular.
            AxisAlignedBB bounds = new AxisAlignedBB(pos.func_177982_a(-r, 0, -r), pos.func_177982_a(r, 1, r));

            boolean bound = false;
            List<EntityPlayer> boundPlayers = world.func_72872_a(EntityPlayer.class, bounds);

            for (EntityPlayer player : boundPlayers) {
                if (player.func_70011_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= r) {
                    // The value passed is time + covenSize × nbtCovenBonus; for example, time 125,
                    // covenSize 2 and bonus 25 give 125 + 2 × 25 = 175.
                    WitcheryUtils.getExtension(player).getSpiritData().setManifestationDuration(time + ritual.covenSize * nbtCovenBonus);
                    bound = true;
                }
            }

            // The refund happens before any sound or particles, so a rite that reaches no one
            // shows no effects.
            if (!bound) {
                return RiteHandler.Result.ABORTED_REFUND;
            }

            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 3, 3, EnumParticleTypes.SPELL_INSTANT), world, pos);
        }

        // This line is also reached when field_72995_K is true, where none of the work above runs.
        return RiteHandler.Result.COMPLETED;
    }
}
