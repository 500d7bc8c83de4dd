// Stand-in for the host's API (written from the project's callers): net.minecraft.network.NetHandlerPlayServer.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

/** The server's end of one player's connection; player and field_147369_b are the same player. */
public class NetHandlerPlayServer implements INetHandler {
    public final NetworkManager netManager;
    public EntityPlayerMP player;
    public EntityPlayerMP field_147369_b;
    /** The id of the latest teleport sent to the client. */
    public int field_184363_z;
    private final MinecraftServer server;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
        this.server = server;
        this.netManager = networkManager;
        this.player = this.field_147369_b = player;
        networkManager.setNetHandler(this);
        player.connection = player.field_71135_a = this;
    }

    public NetworkManager getNetworkManager() { return netManager; }

    public void func_147359_a(Packet<?> packet) { netManager.sendPacket(packet); }
    public void sendPacket(Packet<?> packet) { func_147359_a(packet); }

    /** Closes the connection and takes the player off the server. */
    public void disconnect(ITextComponent reason) {
        netManager.closeChannel(reason);
        server.getPlayerList().playerLoggedOut(player);
    }
}
