/*
 * A rite sacrifice that asks for a fixed amount of power instead of items or creatures. The check
 * before the rite always passes, and the real test happens in process. There it takes the first
 * power source PowerSources lists for the circle's position, tries to consume powerRequired from
 * it, and either completes or aborts with a refund and an error for the initiating player. The
 * nested Serializer loads the amount from a "power" JSON field and sends it over the network as
 * one float.
 */
package net.syvatro.witchery.rite.sacrifice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.common.IPowerSource;
import net.syvatro.witchery.common.PowerSources;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.rite.effect.RiteEffect;

import org.jetbrains.annotations.NotNull;

public class PowerRiteSacrifice extends RiteSacrifice {
    /**
     * Shared serializer instance handed to every sacrifice it builds, so getSerializer returns
     * this object.
     */
    public static final SacrificeSerializer<PowerRiteSacrifice> SERIALIZER = new Serializer();

    public final float powerRequired;

    public PowerRiteSacrifice(SacrificeSerializer<?> serializer, float powerRequired) {
        super(serializer);

        this.powerRequired = powerRequired;
    }

    @Override
    public RiteSacrificeFailure prepareIfMatches(World world, BlockPos pos, int maxDistance, List<Runnable> matchActions, Set<Entity> entities, Set<ItemStack> grassperStacks) {
        // A null result means a match under the base contract, so this sacrifice never stops a
        // rite from starting and adds no match actions; power is checked only in process.
        return null;
    }

    @Override
    public RiteHandler.Result process(World world, BlockPos position, int ticks, AtomicInteger stage, TileEntityCircle.ActivatedRitual ritual) {
        // The source is looked up again on each call rather than stored, so a source removed or
        // changed since the rite began is seen here.
        IPowerSource powerSource = findNewPowerSource(world, position);

        if (powerSource == null) {
            RiteEffect.error("no_altar", ritual.getInitiatingPlayer(world));
            return RiteHandler.Result.ABORTED_REFUND;
        }

        // Completes only when consumePower reports success; otherwise the rite is aborted with a
        // refund below.
        if (powerSource.consumePower(powerRequired)) {
            return RiteHandler.Result.COMPLETED;
        }

        RiteEffect.error("insufficient_altar_power", ritual.getInitiatingPlayer(world));
        return RiteHandler.Result.ABORTED_REFUND;
    }

    private IPowerSource findNewPowerSource(World world, BlockPos pos) {
        List<PowerSources.RelativePowerSource> sources = PowerSources.instance().get(world, pos);
        // A null or empty list gives null, which process reports as "no_altar"; when several
        // sources are listed only the first is used.
        return sources != null && sources.size() > 0 ? sources.get(0).source() : null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addDescription(StringBuilder sb, float time) {
        // The required power is floored for display, so 2.7 is shown as 2.
        sb.append(String.format("\n" + TextFormatting.DARK_GRAY + "%s" + TextFormatting.BLACK + " %s\n", I18n.format("witchery.book.altar_power"), MathHelper.floor(powerRequired)));
    }

    public static class Serializer extends SacrificeSerializer<PowerRiteSacrifice> {
        @Override
        public PowerRiteSacrifice read(JsonObject json) {
            JsonElement power = json.get("power");

            if (power != null) {
                // A present but non-numeric "power" value makes getAsFloat throw rather than
                // return null.
                return new PowerRiteSacrifice(this, power.getAsFloat());
            }

            // A missing "power" field gives null, which the base contract allows to mean the JSON
            // cannot build this sacrifice.
            return null;
        }

        @NotNull
        @Override
        public PowerRiteSacrifice read(PacketBuffer buffer) {
            // Reads the single float that write puts in the buffer, so the two must stay in the
            // same order and type.
            return new PowerRiteSacrifice(this, buffer.readFloat());
        }

        @Override
        public void write(PacketBuffer buffer, PowerRiteSacrifice sacrifice) {
            buffer.writeFloat(sacrifice.powerRequired);
        }
    }
}
