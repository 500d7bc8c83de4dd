// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ServerCommandManager.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

/** The server's command manager: of the game's own commands the stand-in has reload; mods register theirs. */
public class ServerCommandManager extends CommandHandler {
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
        registerCommand(new CommandReload());
    }

    @Override protected MinecraftServer getServer() { return server; }
}
