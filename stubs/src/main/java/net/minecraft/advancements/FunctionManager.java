// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.FunctionManager.
package net.minecraft.advancements;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ITickable;

/** The server's data-pack functions. The stand-in has none: reload finds nothing to load. */
public class FunctionManager implements ITickable {
    private final MinecraftServer server;

    public FunctionManager(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    public void reload() {}
}
