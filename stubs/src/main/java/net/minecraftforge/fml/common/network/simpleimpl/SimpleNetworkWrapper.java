// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A channel of packets between the server and its clients, all on this machine. Sending writes
 * the packet (its discriminator, then toBytes) to a buffer, reads it into a fresh instance of the
 * registered class (fromBytes) and hands that to the receiving side's handler, with a
 * MessageContext of that side. To a client: one delivery per player the packet goes to, with the
 * client's connection; to the server: the sending client is the one of the first player on the
 * server (a client here runs on the server's machine), and the context holds that player's
 * connection. A packet with no player to come from or go to is not delivered. A handler's reply is
 * sent back the same way. On a dedicated server (side SERVER) the clients are on other machines: a
 * packet to a client is written and not read back here.
 */
public class SimpleNetworkWrapper {
    private static final Logger LOGGER = LogManager.getLogger("SimpleNetworkWrapper");

    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new EnumMap<>(Side.class);

    /** The client end of a player's connection. */
    private static final class ClientConnection implements INetHandler {
        final EntityPlayerMP player;

        ClientConnection(EntityPlayerMP player) {
            this.player = player;
        }
    }

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<>());
        handlers.put(Side.SERVER, new HashMap<>());
    }

    public String getChannelName() {
        return channelName;
    }

    /** Registers the handler for packets of this type arriving on the given side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        Class<?> known = types.get(discriminator);
        if (known != null && known != requestMessageType) throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + known.getName());
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler);
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        registerMessage(create(messageHandler), requestMessageType, discriminator, side);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : players()) sendTo(message, player);
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        for (EntityPlayerMP player : players()) if (player.getDimension() == dimensionId) sendTo(message, player);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP player : players()) {
            if (player.getDimension() == point.dimension && player.getDistanceSq(point.x, point.y, point.z) < point.range * point.range) sendTo(message, player);
        }
    }

    /** To the players that see the point: those in its dimension within its range. */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        sendToAllAround(message, point);
    }

    /** To the players that see the entity: the others in its world. */
    public void sendToAllTracking(IMessage message, Entity entity) {
        for (EntityPlayerMP player : players()) {
            if (player != entity && player.world == entity.world) sendTo(message, player);
        }
    }

    public void sendToServer(IMessage message) {
        List<EntityPlayerMP> players = players();
        if (players.isEmpty()) {
            LOGGER.warn("No client is connected to send {} on channel {} from", message.getClass().getName(), channelName);
            return;
        }
        // The server's copy of the client's own player, when the client has one, sends it
        net.minecraft.entity.player.EntityPlayer client = net.minecraft.client.Minecraft.func_71410_x().player;
        deliver(message, Side.SERVER, players.stream().filter(p -> client != null && p.getUniqueID().equals(client.getUniqueID())).findFirst().orElse(players.get(0)));
    }

    private static List<EntityPlayerMP> players() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        return server == null ? new ArrayList<EntityPlayerMP>() : new ArrayList<>(server.getPlayerList().getPlayers());
    }

    /** Sends the packet to one side of the player's connection. */
    private void deliver(IMessage message, Side to, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Packet " + message.getClass().getName() + " is not registered on channel " + channelName);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        if (to == Side.CLIENT && net.minecraftforge.fml.common.FMLCommonHandler.instance().getSide() == Side.SERVER) return;

        Class<? extends IMessage> type = types.get((int) buf.readByte());
        IMessageHandler<IMessage, ? extends IMessage> handler = handlers.get(to).get(type);
        if (handler == null) {
            LOGGER.error("No handler for {} on side {} of channel {}", type.getName(), to, channelName);
            return;
        }
        IMessage received = create(type);
        received.fromBytes(buf);
        INetHandler connection = to == Side.SERVER ? serverConnection(player) : new ClientConnection(player);
        IMessage reply = handler.onMessage(received, new MessageContext(connection, to));
        if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
    }

    /** The server's end of the player's connection, made when the player has none yet. */
    private static NetHandlerPlayServer serverConnection(EntityPlayerMP player) {
        if (player.connection == null) {
            player.connection = player.field_71135_a = new NetHandlerPlayServer(player.server, new NetworkManager(), player);
        }
        return player.connection;
    }

    private static <T> T create(Class<? extends T> type) {
        try {
            Constructor<? extends T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't make an instance of " + type.getName() + ": it needs a constructor without arguments", e);
        }
    }
}
