// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandReload.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

/** "reload": the server reloads its data (MinecraftServer.reload). */
public class CommandReload extends CommandBase {
    @Override public String getName() { return "reload"; }
    @Override public int getRequiredPermissionLevel() { return 3; }
    @Override public String getUsage(ICommandSender sender) { return "commands.reload.usage"; }

    @Override
    public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length > 0) throw new WrongUsageException("commands.reload.usage");
        server.reload();
        sender.sendMessage(new TextComponentTranslation("commands.reload.success"));
    }
}
