// Stand-in for the host's API (written from the project's callers): net.minecraft.client.network.NetHandlerPlayClient.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The client's connection: keeps the player list by UUID. */
public class NetHandlerPlayClient {
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();

    public void addPlayerInfo(UUID id, NetworkPlayerInfo info) { playerInfoMap.put(id, info); }
    public NetworkPlayerInfo getPlayerInfo(UUID uniqueId) { return playerInfoMap.get(uniqueId); }
    public Collection<NetworkPlayerInfo> getPlayerInfoMap() { return playerInfoMap.values(); }
}
