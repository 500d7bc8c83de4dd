// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ICommand.
package net.minecraft.command;

public interface ICommand extends java.lang.Comparable<net.minecraft.command.ICommand> {
}
