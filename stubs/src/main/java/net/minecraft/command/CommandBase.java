// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandBase.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int getRequiredPermissionLevel() { return 4; }
    @Override public List<String> getAliases() { return Collections.emptyList(); }
    @Override public boolean checkPermission(MinecraftServer server, ICommandSender sender) { return sender.canUseCommand(getRequiredPermissionLevel(), getName()); }
    @Override public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) { return Collections.emptyList(); }
    @Override public boolean isUsernameIndex(String[] args, int index) { return false; }
    @Override public int compareTo(ICommand other) { return getName().compareTo(other.getName()); }

    public static int parseInt(String input) throws CommandException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            // The game throws NumberInvalidException here, in the range checks and in parseDouble,
            // and PlayerNotFoundException in getCommandSenderAsPlayer; this stub throws a plain
            // CommandException in all of them, so a catch of those subclasses never matches.
            throw new CommandException("commands.generic.num.invalid", input);
        }
    }

    public static int parseInt(String input, int min, int max) throws CommandException {
        int value = parseInt(input);
        if (value < min) throw new CommandException("commands.generic.num.tooSmall", value, min);
        if (value > max) throw new CommandException("commands.generic.num.tooBig", value, max);
        return value;
    }

    public static double parseDouble(String input) throws CommandException {
        try {
            double value = Double.parseDouble(input);
            if (!Double.isFinite(value)) throw new NumberFormatException();
            return value;
        } catch (NumberFormatException e) {
            throw new CommandException("commands.generic.num.invalid", input);
        }
    }

    public static boolean parseBoolean(String input) throws CommandException {
        if ("true".equals(input) || "1".equals(input)) return true;
        if ("false".equals(input) || "0".equals(input)) return false;
        throw new CommandException("commands.generic.boolean.invalid", input);
    }

    public static String buildString(String[] args, int startIndex) {
        return String.join(" ", Arrays.asList(args).subList(Math.min(startIndex, args.length), args.length));
    }

    public static boolean doesStringStartWith(String original, String region) {
        return region.regionMatches(true, 0, original, 0, original.length());
    }

    public static net.minecraft.entity.player.EntityPlayerMP getCommandSenderAsPlayer(ICommandSender sender) throws CommandException {
        if (sender instanceof net.minecraft.entity.player.EntityPlayerMP) return (net.minecraft.entity.player.EntityPlayerMP) sender;
        throw new CommandException("commands.generic.player.unspecified");
    }

    public static List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {
        return getListOfStringsMatchingLastWord(args, Arrays.asList(possibilities));
    }

    /** The candidates that start with the last argument (for a resource location: whose path does). */
    public static List<String> getListOfStringsMatchingLastWord(String[] args, Collection<?> possibilities) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> list = new ArrayList<>();
        for (Object o : possibilities) {
            String s = o instanceof ResourceLocation ? o.toString() : String.valueOf(o);
            // The game tries resource-location paths only when no candidate's full text matched;
            // this stub adds both kinds of match every time, and reads empty args as an empty word
            // where the game fails.
            if (doesStringStartWith(last, s) || o instanceof ResourceLocation && doesStringStartWith(last, ((ResourceLocation) o).getPath())) list.add(s);
        }
        return list;
    }
}
