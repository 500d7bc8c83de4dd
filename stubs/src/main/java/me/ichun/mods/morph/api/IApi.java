// Stand-in for the host's API (written from the project's callers): me.ichun.mods.morph.api.IApi.
package me.ichun.mods.morph.api;

import net.minecraftforge.fml.relauncher.Side;

public interface IApi {
    /** Whether the named player is morphed on that side. */
    boolean hasMorph(String playerName, Side side);
}
