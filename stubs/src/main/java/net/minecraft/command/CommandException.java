// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandException.
package net.minecraft.command;

/** A command's failure: a translation key and its arguments, shown to the sender. */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] getErrorObjects() { return errorObjects; }
}
