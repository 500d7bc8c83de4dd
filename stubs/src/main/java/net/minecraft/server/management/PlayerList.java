// Stand-in for the host's API (written from the project's callers): net.minecraft.server.management.PlayerList.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/** The players on the server, and the operators with their permission levels. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
    private final Map<UUID, EntityPlayerMP> uuidToPlayerMap = new HashMap<>();
    private final Map<UUID, Integer> opLevels = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServerInstance() { return server; }
    public List<EntityPlayerMP> getPlayers() { return Collections.unmodifiableList(playerEntityList); }
    public int getCurrentPlayerCount() { return playerEntityList.size(); }
    @Nullable public EntityPlayerMP getPlayerByUUID(UUID id) { return uuidToPlayerMap.get(id); }

    @Nullable public EntityPlayerMP getPlayerByUsername(String name) {
        for (EntityPlayerMP player : playerEntityList) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public String[] getOnlinePlayerNames() {
        String[] names = new String[playerEntityList.size()];
        for (int i = 0; i < names.length; i++) names[i] = playerEntityList.get(i).getName();
        return names;
    }

    /** A player connects: gets its connection, is remembered in the profile cache and joins. */
    public void initializeConnectionToPlayer(NetworkManager networkManager, EntityPlayerMP player) {
        server.getPlayerProfileCache().addEntry(player.getGameProfile());
        new NetHandlerPlayServer(server, networkManager, player);
        playerLoggedIn(player);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A player joins: listed, and put into its world if it is not there yet. */
    public void playerLoggedIn(EntityPlayerMP player) {
        playerEntityList.add(player);
        uuidToPlayerMap.put(player.getUniqueID(), player);
        if (player.world != null && !player.world.loadedEntityList.contains(player)) player.world.spawnEntity(player);
    }

    /** A player leaves: taken out of its world and off the list. */
    public void playerLoggedOut(EntityPlayerMP player) {
        if (player.world != null) player.world.removeEntity(player);
        playerEntityList.remove(player);
        uuidToPlayerMap.remove(player.getUniqueID());
    }

    /**
     * A player respawns (after death) or comes back from the End (conqueredEnd): a new player takes
     * the old one's place and connection, copies from it (PlayerEvent.Clone), and stands at its bed
     * if it has one, else at the world's spawn, above any block in the way.
     */
    public EntityPlayerMP recreatePlayerEntity(EntityPlayerMP playerIn, int dimension, boolean conqueredEnd) {
        WorldServer world = server.getWorld(dimension);
        if (world == null) world = server.getWorld(0);
        BlockPos bed = playerIn.getBedLocation(world.provider.getDimension());
        playerIn.world.removeEntity(playerIn);
        playerEntityList.remove(playerIn);
        EntityPlayerMP player = new EntityPlayerMP(server, world, playerIn.getGameProfile(), new PlayerInteractionManager(world));
        player.connection = player.field_71135_a = playerIn.connection;
        if (player.connection != null) player.connection.player = player.connection.field_147369_b = player;
        player.copyFrom(playerIn, conqueredEnd);
        player.setEntityId(playerIn.getEntityId());
        BlockPos spawn = bed == null ? null : world.getBlockState(bed).getBlock().isBed(world.getBlockState(bed), world, bed, player) ? world.getBlockState(bed).getBlock().getBedSpawnPosition(world.getBlockState(bed), world, bed, player) : null;
        if (spawn == null) spawn = world.getSpawnPoint();
        player.setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY() + 0.1D, spawn.getZ() + 0.5D, 0.0F, 0.0F);
        while (!world.getCollisionBoxes(player, player.getEntityBoundingBox()).isEmpty() && player.posY < 256.0D) player.setPosition(player.posX, player.posY + 1.0D, player.posZ);
        world.spawnEntity(player);
        playerEntityList.add(player);
        uuidToPlayerMap.put(player.getUniqueID(), player);
        return player;
    }

    /** Sends a chat message to every player. */
    public void sendMessage(ITextComponent component) {
        server.sendMessage(component);
        for (EntityPlayerMP player : playerEntityList) player.sendMessage(component);
    }

    public void sendPacketToAllPlayers(Packet<?> packet) {
        for (EntityPlayerMP player : playerEntityList) if (player.connection != null) player.connection.sendPacket(packet);
    }

    public void addOp(GameProfile profile) { addOp(profile, 4); }
    public void addOp(GameProfile profile, int level) { opLevels.put(profile.getId(), level); }
    public void removeOp(GameProfile profile) { opLevels.remove(profile.getId()); }
    public boolean canSendCommands(GameProfile profile) { return opLevels.containsKey(profile.getId()); }
    /** The operator level of a profile, 0 for a player who is no operator. */
    public int getOpPermissionLevel(GameProfile profile) { return opLevels.getOrDefault(profile.getId(), 0); }

    public void removeAllPlayers() {
        for (EntityPlayerMP player : new ArrayList<>(playerEntityList)) playerLoggedOut(player);
    }
}
