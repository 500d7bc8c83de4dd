// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.ForgeChunkManager.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/** Tickets that keep chunks loaded, handed back to their mod's callback when a world loads. */
public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> CALLBACKS = new java.util.HashMap<Object, LoadingCallback>();
    private static final Map<World, List<Ticket>> TICKETS = new WeakHashMap<World, List<Ticket>>();

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) { CALLBACKS.put(mod, callback); }

    public static Ticket requestTicket(Object mod, World world, Type type) {
        if (!CALLBACKS.containsKey(mod)) return null;
        Ticket ticket = new Ticket(mod, type, world);
        ticketsOf(world).add(ticket);
        return ticket;
    }

    public static void releaseTicket(Ticket ticket) {
        if (ticket != null) ticketsOf(ticket.world).remove(ticket);
    }

    public static void forceChunk(Ticket ticket, ChunkPos chunk) { ticket.chunks.add(chunk); }
    public static void unforceChunk(Ticket ticket, ChunkPos chunk) { ticket.chunks.remove(chunk); }

    /** Hands a world's tickets to each mod's callback; an ordered callback first picks the ones to keep. */
    public static void loadWorld(World world) {
        for (Map.Entry<Object, LoadingCallback> entry : CALLBACKS.entrySet()) {
            List<Ticket> tickets = new ArrayList<Ticket>();
            for (Ticket ticket : ticketsOf(world)) if (ticket.mod == entry.getKey()) tickets.add(ticket);
            if (tickets.isEmpty()) continue;
            if (entry.getValue() instanceof OrderedLoadingCallback) {
                List<Ticket> kept = ((OrderedLoadingCallback) entry.getValue()).ticketsLoaded(new ArrayList<Ticket>(tickets), world, tickets.size());
                for (Ticket ticket : tickets) if (!kept.contains(ticket)) releaseTicket(ticket);
                tickets = kept;
            }
            entry.getValue().ticketsLoaded(tickets, world);
        }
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
        public Set<ChunkPos> getChunkList() { return chunks; }
    }

    public static enum Type {
        NORMAL, ENTITY
    }
}
