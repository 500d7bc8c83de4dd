// Stand-in for the host's API (written from the project's callers): net.minecraft.server.management.PlayerProfileCache.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

/** Profiles of the players the server has seen, by id and by name. */
public class PlayerProfileCache {
    private final Map<UUID, GameProfile> byId = new HashMap<>();
    private final Map<String, GameProfile> byName = new HashMap<>();

    public void addEntry(GameProfile profile) {
        if (profile.getId() != null) byId.put(profile.getId(), profile);
        if (profile.getName() != null) byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }

    @Nullable public GameProfile getProfileByUUID(UUID id) { return byId.get(id); }
    @Nullable public GameProfile getGameProfileForUsername(String name) { return byName.get(name.toLowerCase(Locale.ROOT)); }
    public String[] getUsernames() { return byName.keySet().toArray(new String[0]); }
}
