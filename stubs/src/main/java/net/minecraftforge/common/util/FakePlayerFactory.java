// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.FakePlayerFactory.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.WorldServer;

/** One fake player per profile and world, made on first use. */
public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<String, FakePlayer> PLAYERS = new HashMap<>();

    public static FakePlayer getMinecraft(WorldServer world) { return get(world, MINECRAFT); }

    public static FakePlayer get(WorldServer world, GameProfile profile) {
        String key = System.identityHashCode(world) + "/" + profile.getId() + "/" + profile.getName();
        return PLAYERS.computeIfAbsent(key, k -> new FakePlayer(world, profile));
    }

    public static void unloadWorld(WorldServer world) {
        PLAYERS.values().removeIf(player -> player.world == world);
    }
}
