// Stand-in for the host's API (written from the project's callers): me.ichun.mods.morph.api.MorphApi.
package me.ichun.mods.morph.api;

import java.util.HashSet;
import java.util.Set;
import net.minecraftforge.fml.relauncher.Side;

/** Gives the mod's API: the stand-in's keeps, per side, the names of the morphed players. */
public class MorphApi {
    private static final IApi apiImpl = new Impl();

    public static IApi getApiImpl() { return apiImpl; }

    /** The players in morphedClient or morphedServer are morphed. */
    public static class Impl implements IApi {
        public final Set<String> morphedClient = new HashSet<>();
        public final Set<String> morphedServer = new HashSet<>();

        @Override
        public boolean hasMorph(String playerName, Side side) {
            return (side.isClient() ? morphedClient : morphedServer).contains(playerName);
        }
    }
}
