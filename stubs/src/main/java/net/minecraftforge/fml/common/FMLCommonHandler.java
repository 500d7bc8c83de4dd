// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.FMLCommonHandler.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Where the game's sides meet: the running server, the side, and the tick events. The side is the
 * system property "loader.side" (CLIENT or SERVER, default SERVER: the stand-in runs a dedicated
 * server), and it is the effective side of every thread too.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    /** Runs a task at once: the thread of a side that has no game loop here. */
    private static final IThreadListener IMMEDIATE = new IThreadListener() { };

    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return Side.valueOf(System.getProperty("loader.side", "SERVER").toUpperCase(java.util.Locale.ROOT));
    }

    public Side getEffectiveSide() {
        return getSide();
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /** Records the server that is starting. */
    public void handleServerAboutToStart(MinecraftServer server) {
        this.server = server;
    }

    public void handleServerStopped() {
        server = null;
    }

    /** The thread a packet's handler work runs on: the server for a server connection. */
    public IThreadListener getWorldThread(INetHandler net) {
        return net instanceof NetHandlerPlayServer && server != null ? server : IMMEDIATE;
    }

    @Deprecated
    public EventBus bus() {
        return MinecraftForge.EVENT_BUS;
    }

    public void onPreServerTick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START)); }

    public void onPostServerTick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END)); }

    public void onPreWorldTick(World world) { MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world)); }

    public void onPostWorldTick(World world) { MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world)); }

    public void onPlayerPreTick(EntityPlayer player) { MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player)); }

    public void onPlayerPostTick(EntityPlayer player) { MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)); }
}
