// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandException.
package net.minecraft.command;

public class CommandException extends java.lang.Exception {
}
