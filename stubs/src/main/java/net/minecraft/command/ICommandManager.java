// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ICommandManager.
package net.minecraft.command;

import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;

public interface ICommandManager {
    /** Runs a command line; answers 1 when the command ran, 0 otherwise. */
    int func_71556_a(ICommandSender sender, String rawCommand);
    default int executeCommand(ICommandSender sender, String rawCommand) { return func_71556_a(sender, rawCommand); }
    List<String> getTabCompletions(ICommandSender sender, String input, @Nullable BlockPos pos);
    List<ICommand> getPossibleCommands(ICommandSender sender);
    Map<String, ICommand> getCommands();
}
