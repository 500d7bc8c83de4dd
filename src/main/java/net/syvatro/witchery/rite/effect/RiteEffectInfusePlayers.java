/*
 * Rite effect that damages every player standing within a radius of the rite position, then gives
 * the players still alive a configured infusion with a charge count. Afterwards it plays a sound
 * and sends a huge-explosion particle packet to nearby clients. DESERIALIZER builds an instance
 * from JSON, with charges defaulting to 200 and radius to 4. process does this work only when
 * field_72995_K is false.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.RiteHandler;

public class RiteEffectInfusePlayers extends RiteEffect {
    public static final Function1<JsonObject, RiteEffectInfusePlayers> DESERIALIZER = (json) -> {
        // The "infusion" string is read as a resource location and looked up in Infusion.REGISTRY,
        // and the result goes to the constructor as returned.
        Infusion infusion = Infusion.REGISTRY.get(new ResourceLocation(JsonUtils.func_151200_h(json, "infusion")));

        return new RiteEffectInfusePlayers(
                infusion,
                JsonUtils.func_151208_a(json, "charges", 200),
                JsonUtils.func_151208_a(json, "radius", 4)
        );
    };

    private final Infusion infusion;
    private final int charges;
    private final int radius;

    public RiteEffectInfusePlayers(Infusion infusion, int charges, int radius) {
        this.infusion = infusion;
        this.charges = charges;
        this.radius = radius;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos pos, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        if (!world.field_72995_K) {
            int r = radius;
            // The search box spans pos offset by -r to +r on x and z, and from pos up one block on
            // y, so only players near the rite's own layer are found.
            AxisAlignedBB bounds = new AxisAlignedBB(pos.func_177982_a(-r, 0, -r), pos.func_177982_a(r, 1, r));
            for (EntityPlayer player : world.func_72872_a(EntityPlayer.class, bounds)) {
                // The box is square, so this distance check against pos trims its corners to a
                // circle of radius r.
                if (player.func_70011_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) <= r) {
                    // The fixed 100 points of damage land before the health check below, so
                    // infusion depends on what is left after this hit.
                    player.func_70097_a(DamageSource.field_76376_m, 100);

                    // Only players who survive the damage receive the infusion
                    if (player.func_110143_aJ() > 0.1f) {
                        infusion.infuse(player, charges);
                    }
                }
            }

            // Sound and particles follow the loop once per call, whether or not any player was in
            // range.
            world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.5F, 0.4F / (((float) world.field_73012_v.nextDouble()) * 0.4F + 0.8F));
            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 3, 3, EnumParticleTypes.EXPLOSION_HUGE), world, pos);
        }

        // COMPLETED is returned even when no player was affected, and also on the side where
        // nothing ran; the manifestation effect refunds instead in that case.
        return RiteHandler.Result.COMPLETED;
    }
}
