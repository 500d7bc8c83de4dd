// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandBase.
package net.minecraft.command;

public abstract class CommandBase implements net.minecraft.command.ICommand {
}
