// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLServerStartingEvent.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

/** Sent when a server is about to start: the time to register commands. */
public class FMLServerStartingEvent extends net.minecraftforge.fml.common.event.FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Adds a command to the server's command manager. */
    public void registerServerCommand(ICommand command) {
        ((CommandHandler) server.getCommandManager()).registerCommand(command);
    }
}
