/*
 * Base type for rite sacrifices, the requirements a rite must meet. Each instance keeps the
 * serializer that builds it, and each serializer can read one from JSON or a packet and write it
 * back to a packet. prepareIfMatches runs before the rite to test the requirement and queue work.
 * SERIALIZERS is a shared map between integer ids and serializer instances.
 */
package net.syvatro.witchery.rite.sacrifice;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IntIdentityHashBiMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.rite.RiteHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RiteSacrifice implements RiteHandler {
    /**
     * Set once by the subclass constructor and returned by the final getSerializer, so subclasses
     * cannot swap it.
     */
    private final SacrificeSerializer<?> serializer;

    protected RiteSacrifice(SacrificeSerializer<?> serializer) {
        this.serializer = serializer;
    }

    public final SacrificeSerializer<?> getSerializer() {
        return serializer;
    }

    /**
     * Called before the rite starts. Subclasses may add work to matchActions and collect the
     * entities or stacks they intend to use. Returns null on a match, else why it failed.
     */
    @Nullable
    public abstract RiteSacrificeFailure prepareIfMatches(World world, BlockPos pos, int maxDistance, List<Runnable> matchActions, Set<Entity> entities, Set<ItemStack> grassperStacks);

    /**
     * Client-only hook for book text; the default adds nothing, so subclasses override it only if
     * they have a line to show.
     */
    @SideOnly(Side.CLIENT)
    public void addDescription(StringBuilder sb, float time) {}

    public static abstract class SacrificeSerializer<T extends RiteSacrifice> {
        /**
         * Keys are compared by identity, so each serializer needs its own id; the starting
         * capacity of 4 grows as entries are added.
         */
        public static final IntIdentityHashBiMap<SacrificeSerializer<?>> SERIALIZERS = new IntIdentityHashBiMap<>(4);

        @Nullable
        public abstract T read(JsonObject json);

        /**
         * Unlike the JSON read, this must always return an instance, reading exactly what write
         * put in the buffer.
         */
        @NotNull
        public abstract T read(PacketBuffer buffer);

        public abstract void write(PacketBuffer buffer, T sacrifice);
    }
}
