// Stand-in for the host's API (written from the project's callers): net.minecraft.command.WrongUsageException.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) { super(message, replacements); }
}
