// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandHandler.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Commands by name and alias; runs a command line after checking the sender's permission. */
public abstract class CommandHandler implements ICommandManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<String, ICommand> commandMap = new HashMap<>();

    protected abstract MinecraftServer getServer();

    /** Registers a command under its name (replacing one of that name) and under its free aliases. */
    public ICommand registerCommand(ICommand command) {
        commandMap.put(command.getName(), command);
        for (String alias : command.getAliases()) {
            ICommand existing = commandMap.get(alias);
            if (existing == null || !existing.getName().equals(alias)) commandMap.put(alias, command);
        }
        return command;
    }

    @Override public int func_71556_a(ICommandSender sender, String rawCommand) {
        String line = rawCommand.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commandMap.get(parts[0]);
        if (command == null) {
            sender.sendMessage(new TextComponentTranslation("commands.generic.notFound").setStyle(red()));
            return 0;
        }
        if (!command.checkPermission(getServer(), sender)) {
            sender.sendMessage(new TextComponentTranslation("commands.generic.permission").setStyle(red()));
            return 0;
        }
        try {
            // The game's handler first posts Forge's CommandEvent, then runs the command once per
            // entity a selector matches at a username index and answers that count; this stub runs
            // it once, answers 1, and never reads isUsernameIndex.
            command.execute(getServer(), sender, args);
            return 1;
        } catch (WrongUsageException e) {
            sender.sendMessage(new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.getErrorObjects())).setStyle(red()));
        } catch (CommandException e) {
            sender.sendMessage(new TextComponentTranslation(e.getMessage(), e.getErrorObjects()).setStyle(red()));
        } catch (RuntimeException e) {
            sender.sendMessage(new TextComponentTranslation("commands.generic.exception").setStyle(red()));
            LOGGER.warn("Couldn't process command: " + rawCommand, e);
        }
        return 0;
    }

    private static net.minecraft.util.text.Style red() { return new net.minecraft.util.text.Style().setColor(TextFormatting.RED); }

    /** Command names for the first word, else the command's own completions for its arguments. */
    @Override public List<String> getTabCompletions(ICommandSender sender, String input, @Nullable BlockPos pos) {
        String line = input.startsWith("/") ? input.substring(1) : input;
        String[] parts = line.split(" ", -1);
        if (parts.length == 1) {
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, ICommand> e : commandMap.entrySet()) {
                if (CommandBase.doesStringStartWith(parts[0], e.getKey()) && e.getValue().checkPermission(getServer(), sender)) names.add(e.getKey());
            }
            Collections.sort(names);
            return names;
        }
        ICommand command = commandMap.get(parts[0]);
        if (command == null || !command.checkPermission(getServer(), sender)) return Collections.emptyList();
        return command.getTabCompletions(getServer(), sender, Arrays.copyOfRange(parts, 1, parts.length), pos);
    }

    @Override public List<ICommand> getPossibleCommands(ICommandSender sender) {
        List<ICommand> list = new ArrayList<>();
        for (ICommand command : new TreeSet<>(commandMap.values())) if (command.checkPermission(getServer(), sender)) list.add(command);
        return list;
    }

    @Override public Map<String, ICommand> getCommands() { return commandMap; }
}
