// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ServerCommandManager.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

/** The server's command manager. The game's own commands are not part of the stand-in; mods register theirs. */
public class ServerCommandManager extends CommandHandler {
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) { this.server = server; }

    @Override protected MinecraftServer getServer() { return server; }
}
