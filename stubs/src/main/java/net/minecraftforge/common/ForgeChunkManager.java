// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.ForgeChunkManager.
package net.minecraftforge.common;

import com.google.common.collect.ImmutableSetMultimap;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/** Tickets that keep chunks loaded, saved with their world and handed back to their mod's callback when it loads again. */
public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> CALLBACKS = new java.util.HashMap<Object, LoadingCallback>();
    private static final Map<World, List<Ticket>> TICKETS = new WeakHashMap<World, List<Ticket>>();

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) { CALLBACKS.put(mod, callback); }

    /**
     * Returns null only when no callback was set for the mod, unlike Forge, which also returns
     * null once the mod already holds its configured maximum of tickets for that world.
     */
    public static Ticket requestTicket(Object mod, World world, Type type) {
        if (!CALLBACKS.containsKey(mod)) return null;
        Ticket ticket = new Ticket(mod, type, world);
        ticketsOf(world).add(ticket);
        return ticket;
    }

    public static void releaseTicket(Ticket ticket) {
        if (ticket != null) ticketsOf(ticket.world).remove(ticket);
    }

    /** The chunks the world's tickets keep loaded, each with the tickets that force it. */
    public static ImmutableSetMultimap<ChunkPos, Ticket> getPersistentChunksFor(World world) {
        ImmutableSetMultimap.Builder<ChunkPos, Ticket> chunks = ImmutableSetMultimap.builder();
        for (Ticket ticket : ticketsOf(world)) for (ChunkPos chunk : ticket.chunks) chunks.put(chunk, ticket);
        return chunks.build();
    }

    /**
     * Only adds the chunk to the ticket's set, unlike Forge, which also caps a ticket's chunks at
     * its depth by unforcing the oldest one and posts a ForceChunkEvent.
     */
    public static void forceChunk(Ticket ticket, ChunkPos chunk) { ticket.chunks.add(chunk); }
    public static void unforceChunk(Ticket ticket, ChunkPos chunk) { ticket.chunks.remove(chunk); }

    /**
     * Hands the tickets saved with the world to their mods' callbacks; an ordered callback first
     * picks the ones to keep, and the others are released.
     */
    public static void loadWorld(World world) {
        NBTTagCompound saved = null;
        File file = ticketFile(world);
        try {
            if (file != null) saved = CompressedStreamTools.read(file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (saved == null) return;
        NBTTagList list = saved.getTagList("TicketList", 10);
        for (Map.Entry<Object, LoadingCallback> entry : CALLBACKS.entrySet()) {
            String owner = modId(entry.getKey());
            List<Ticket> tickets = new ArrayList<Ticket>();
            for (int i = 0; i < list.tagCount(); i++) {
                NBTTagCompound tag = list.getCompoundTagAt(i);
                if (!tag.getString("Owner").equals(owner)) continue;
                Ticket ticket = new Ticket(entry.getKey(), Type.values()[tag.getByte("Type")], world);
                ticket.modData.merge(tag.getCompoundTag("ModData"));
                ticketsOf(world).add(ticket);
                tickets.add(ticket);
            }
            if (tickets.isEmpty()) continue;
            if (entry.getValue() instanceof OrderedLoadingCallback) {
                // The maximum passed is the number of tickets just loaded, unlike Forge, which
                // passes the mod's configured ticket limit.
                List<Ticket> kept = ((OrderedLoadingCallback) entry.getValue()).ticketsLoaded(new ArrayList<Ticket>(tickets), world, tickets.size());
                for (Ticket ticket : tickets) if (!kept.contains(ticket)) releaseTicket(ticket);
                tickets = kept;
            }
            entry.getValue().ticketsLoaded(tickets, world);
        }
    }

    /** Saves the world's tickets (owner, type and mod data) in its folder, for loadWorld. */
    public static void saveWorld(World world) {
        File file = ticketFile(world);
        if (file == null) return;
        NBTTagList list = new NBTTagList();
        for (Ticket ticket : ticketsOf(world)) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setString("Owner", modId(ticket.mod));
            tag.setByte("Type", (byte) ticket.type.ordinal());
            tag.setTag("ModData", ticket.modData);
            list.appendTag(tag);
        }
        NBTTagCompound saved = new NBTTagCompound();
        saved.setTag("TicketList", list);
        try {
            CompressedStreamTools.safeWrite(saved, file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Nullable
    private static File ticketFile(World world) {
        File dir = world instanceof WorldServer ? ((WorldServer) world).getChunkSaveLocation() : null;
        return dir == null ? null : new File(dir, "forcedchunks.dat");
    }

    private static String modId(Object mod) {
        for (ModContainer container : Loader.instance().getModList()) if (container.getMod() == mod) return container.getModId();
        return mod.getClass().getName();
    }

    private static List<Ticket> ticketsOf(World world) {
        List<Ticket> list = TICKETS.get(world);
        if (list == null) TICKETS.put(world, list = new ArrayList<Ticket>());
        return list;
    }

    public static interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public static interface OrderedLoadingCallback extends LoadingCallback {
        List<Ticket> ticketsLoaded(List<Ticket> tickets, World world, int maxTicketCount);
    }

    public static class Ticket {
        private final Object mod;
        private final Type type;
        private final World world;
        private final NBTTagCompound modData = new NBTTagCompound();
        private final Set<ChunkPos> chunks = new LinkedHashSet<ChunkPos>();

        Ticket(Object mod, Type type, World world) { this.mod = mod; this.type = type; this.world = world; }

        public NBTTagCompound getModData() { return modData; }
        public Type getType() { return type; }
        public World world() { return world; }
        /**
         * Returns the ticket's own live set, so adding to it forces chunks here, unlike Forge,
         * which returns an immutable copy.
         */
        public Set<ChunkPos> getChunkList() { return chunks; }
    }

    public static enum Type {
        NORMAL, ENTITY
    }
}
