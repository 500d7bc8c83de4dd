// Stand-in for the host's API (written from the project's callers): net.minecraft.client.network.NetworkPlayerInfo.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

/** What the client knows of a player on the server: its profile. */
public class NetworkPlayerInfo {
    private final GameProfile gameProfile;

    public NetworkPlayerInfo(GameProfile profile) {
        this.gameProfile = profile;
    }

    public GameProfile getGameProfile() { return gameProfile; }
}
